/*
 * Month page of the calendar, holding a Caldroid month grid in a child fragment and a list of
 * entries for the selected day below it. Choosing a day stores it in date, updates the header text
 * and reloads the list through CalendarHelper. Each month change highlights every day that has
 * entries in that month. Injection in onAttach must happen before the listeners and loadList use
 * the helpers.
 */
package de.dorleto.android.baby.view.calendar;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidListener;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.DateUtil;
import de.dorleto.android.baby.util.RxUtil;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.CalendarMonthAdapter;
import de.dorleto.android.baby.view.base.BaseFragment;
import de.dorleto.android.baby.view.widget.LinearListView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CalendarMonthFragment extends BaseFragment {

    @Inject
    CryptoUtil mCryptoUtil;
    @Inject
    CalendarHelper calendarHelper;
    @Inject
    BabyHelper babyHelper;

    @Bind(R.id.month_list_calendar)
    LinearListView mListView;

    @Bind(R.id.calendar_month_date)
    TextView mDateMonthView;


    private CaldroidFragment caldroidFragment;
    private CalendarMonthAdapter mAdapter;
    /**
     * The day whose entries are listed. It starts as today in onViewCreated, and each selected
     * date replaces it.
     */
    Date date;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_month_new, container, false);
        // Binds the views into this fragment. The binding is undone in onDestroyView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement IHasComponent with an ActivityComponent, as
        // CalendarActivity does.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Calendar cal = Calendar.getInstance();
        date = cal.getTime();
        caldroidFragment = new CaldroidFragment();
        // The listener callbacks reach back into this fragment's views, so they assume the view is
        // still bound.
        caldroidFragment.setCaldroidListener(new CaldroidListener() {
            @Override
            public void onSelectDate(Date date, View view) {
                CalendarMonthFragment.this.date = date;
                // The old adapter is cleared so the previous day's entries vanish while the new
                // query runs.
                if (mAdapter != null)
                    mAdapter.clear();
                mDateMonthView.setText(DateUtil.dateInGermanFormat(date));
                loadList();
            }

            @Override
            public void onChangeMonth(int month, int year) {
                // Asks for all entries in the shown month and paints the accent color behind each
                // day that has one.
                RxUtil.makeObservable(calendarHelper.getCalenderByMonthYear(month, year))
                        .compose(bindToLifecycle())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<CalendarEntity>>() {
                            @Override
                            public void call(List<CalendarEntity> calendarEntities) {
                                for (int i = 0; i < calendarEntities.size(); i++) {
                                    if (caldroidFragment != null) {
                                        caldroidFragment.setBackgroundDrawableForDate(getResources().getDrawable(R.color.accent), calendarEntities.get(i).getDate());
                                        caldroidFragment.refreshView();
                                    }
                                }

                            }
                        });
            }

            @Override
            public void onCaldroidViewCreated() {
                // Sets the header text as soon as the grid exists, so the current date is visible
                // before any tap.
                mDateMonthView.setText(DateUtil.dateInGermanFormat(date));
            }
        });
        if (savedInstanceState != null) {
            // Uses the key that onSaveInstanceState writes, so the grid comes back on the month it
            // was showing.
            caldroidFragment.restoreStatesFromKey(savedInstanceState, "CALDROID_SAVED_STATE");
        } else {
            Bundle args = new Bundle();
            // Calendar.MONTH counts from 0 while the grid takes months from 1. For example, March
            // is 2 and is passed as 3.
            args.putInt(CaldroidFragment.MONTH, cal.get(Calendar.MONTH) + 1);
            args.putInt(CaldroidFragment.YEAR, cal.get(Calendar.YEAR));
            args.putBoolean(CaldroidFragment.ENABLE_SWIPE, true);
            args.putBoolean(CaldroidFragment.SIX_WEEKS_IN_CALENDAR, false);
            args.putBoolean(CaldroidFragment.SQUARE_TEXT_VIEW_CELL, false);
            caldroidFragment.setArguments(args);
        }
        // The grid lives in this fragment's child manager inside R.id.calendar, so it follows this
        // fragment's lifecycle.
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        t.replace(R.id.calendar, caldroidFragment);
        t.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar actionBar = getBabyActivity().getSupportActionBar();
        // Hides the up arrow while this page is shown.
        actionBar.setDisplayHomeAsUpEnabled(false);

        // onViewCreated has already set date by now, so the list is loaded for today, and taps
        // open the detail screen of the entry at that position.
        if (date != null) {
            loadList();
            mListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                @Override
                public void onItemClick(LinearListView parent, View view, int position, long id) {
                    CalendarEntity calendarEntity = (CalendarEntity) mListView.getAdapter().getItem(position);
                    startActivity(new PocketKnifeIntents(getActivity()).getDateDetailIntent(calendarEntity));
                }
            });
        }
    }

    /**
     * Replaces the list adapter with a new one for each result. bindToLifecycle ties the
     * subscription to this fragment's lifecycle.
     */
    private void loadList() {
        RxUtil.makeObservable(calendarHelper.getCalenderByDate(date))
                .compose(bindToLifecycle())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<CalendarEntity>>() {
                    @Override
                    public void call(List<CalendarEntity> calendarEntities) {
                        mAdapter = new CalendarMonthAdapter(calendarEntities, getActivity(), mCryptoUtil);
                        mListView.setAdapter(mAdapter);
                    }
                });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The grid state is stored only once the grid exists, under the key that onViewCreated
        // restores from.
        super.onSaveInstanceState(outState);
        if (caldroidFragment != null)
            caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, because they no longer match a live view
        // hierarchy after this point.
        ButterKnife.unbind(this);
    }
}
