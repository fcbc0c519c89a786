/*
 * Shows one calendar entry and lets the user delete it. The entity comes from the argument bundle
 * in onCreate, the helpers are injected in onAttach and the views are bound in onCreateView, so
 * onViewCreated can fill them. Titles are stored encrypted and decrypted before display. A
 * "Vorsorge" entry shows a fixed prompt and optional additional text in place of its title and
 * time. Deleting goes through a confirmation dialog and then back to CalendarActivity.
 */
package de.dorleto.android.baby.view.calendar;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.DateUtil;
import de.dorleto.android.baby.view.base.BaseFragment;
import de.dorleto.android.baby.view.fragment.dialog.AlertFragment;

import java.util.Date;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class DateDetailFragment extends BaseFragment {

    @Inject CalendarHelper datesHelper;
    @Inject CryptoUtil mCryptoUtil;
    @BindArgument CalendarEntity calendarEntity;

    @Bind(R.id.calendarDetailsTitle) TextView mTitle;
    @Bind(R.id.calendarDetailsNotice) TextView mNotice;
    @Bind(R.id.calendarDetailsDate) TextView mDate;
    @Bind(R.id.calendarDetailsAdditional) TextView additional;
    @Bind(R.id.calendarDetailsTimeDescribe) TextView mTimeDesribe;

    /**
     * Sent as the "position" extra when returning to CalendarActivity.
     */
    int position;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This throws if the arguments lack ARG_CALENDAR_ENTITY, and it must run before the title
        // check below reads calendarEntity.
        PocketKnife.bindArguments(this);
        // The delete menu is offered unless the title returned by getTitle equals "Vorsorge" or
        // "Geburt", ignoring case.
        if(!calendarEntity.getTitle().equalsIgnoreCase("Vorsorge")&&!calendarEntity.getTitle().equalsIgnoreCase("Geburt")) {
            setHasOptionsMenu(true);
        } else {
            setHasOptionsMenu(false);
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection must finish before onViewCreated and the delete handler use mCryptoUtil and
        // datesHelper.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.next, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view,
            Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNotice.setText(calendarEntity.getNotice());
        Date date = calendarEntity.getDate();
        mDate.setText(DateUtil.weekOfDayShortDate(date));
        // For "Vorsorge" the title view is hidden and the time line becomes a fixed prompt; the
        // additional view becomes visible only when its text is not empty.
        if (mCryptoUtil.decrypt(calendarEntity.getTitle()).equals("Vorsorge")) {
            mTimeDesribe.setText("Vorsorgetermin vereinbaren:");
            mTitle.setVisibility(View.GONE);
            if(!calendarEntity.getAdditionalText().equals("")) {
                additional.setVisibility(View.VISIBLE);
                additional.setText(calendarEntity.getAdditionalText());
            }
        } else {
            // Other entries show the time of day of the date and the decrypted title.
            mTimeDesribe.setText(DateUtil.timeFromDate(date));
            mTitle.setText(mCryptoUtil.decrypt(calendarEntity.getTitle()));
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_delete, menu);
    }

    private void deleteDate() {
        StringBuilder stringBuilder = new StringBuilder();
        // For example, a decrypted title "Kinderarzt" gives "Möchten Sie Kinderarzt löschen?".
        stringBuilder.append("Möchten Sie ").append(mCryptoUtil.decrypt(calendarEntity.getTitle())).append(" löschen?");
        AlertFragment alertFragment = AlertFragment.newInstance("Termin löschen", stringBuilder.toString(), R.drawable.ic_delete_holo_light);
        alertFragment.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override public void onClick(DialogInterface dialog, int i) {
                switch (i) {
                    // Positive deletes the entry and opens the list, then continues into the
                    // negative case, so the dialog is dismissed either way.
                    case DialogInterface.BUTTON_POSITIVE:
                        datesHelper.delete(calendarEntity);
                        startListCalendar();
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            }
        });
        alertFragment.show(getFragmentManager(), "deltete date");
    }

    private void startListCalendar() {
        Intent listCalendarIntent = new Intent(getActivity(), CalendarActivity.class);
        listCalendarIntent.putExtra("position", position);
        // CLEAR_TOP brings back an existing CalendarActivity and removes the activities above it,
        // including this one, rather than stacking a new list on top.
        listCalendarIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        listCalendarIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(listCalendarIntent);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                deleteDate();
                break;
            case android.R.id.home:
                // The up button returns to the list through the same intent as a finished delete.
                startListCalendar();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
