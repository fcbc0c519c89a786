/*
 * Shows the dentist log entries stored through DentistLogHelper in a ViewPager with a circle
 * indicator, or an empty-state stub with highlighted text when there are none. The helpers are
 * injected in onAttach, the arguments bound in onCreate and the views bound in onCreateView, and
 * then onResume reloads the data and picks the empty state or the pager. addDentistLog(String)
 * saves an entry on a background task. Afterwards the fragment either asks the activity to show a
 * new instance of itself, when no adapter exists, or refreshes the adapter and jumps to the last
 * page. Deleting from a page calls deleteChanged, which reloads the list in the same way.
 */
package de.dorleto.android.baby.view.fragment;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.adapter.ShowBabyDentistLogAdapter;
import de.dorleto.android.baby.view.baby.ShowBabyDentistLogPager;
import de.dorleto.android.baby.view.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

/**
 * Shows the dentist log entries in a pager
 */
public class ShowBabyPageDentistLogFragment extends BaseFragment implements ShowBabyDentistLogAdapter.OnPageViewListener, ShowBabyDentistLogPager.DeleteChangedListener {

    //region Fields
    @BindArgument
    String className;
    /**
     * Its first seven characters are coloured and bolded in the empty state, so a shorter text
     * makes setSpan throw.
     */
    @BindArgument
    String emptyText;

    /**
     * Stays null while the empty state is shown, and the save task uses that null to decide to
     * rebuild the whole fragment.
     */
    private ShowBabyDentistLogAdapter mAdapter;

    @Inject
    DentistLogHelper dentistLogHelper;
    @Inject
    BabyHelper babyHelper;

    /**
     * Shared with the save task, which reads this field only when doInBackground runs, not when
     * the task is created.
     */
    DentistLogEntity dentistLogEntity;

    /**
     * While true, addDentistLog still replaces dentistLogEntity but starts no new task.
     * onPostExecute sets it back to false.
     */
    boolean isLoad = false;

    @Bind(R.id.page_indicator_circle)
    CirclePageIndicator mIndicator;
    @Bind(R.id.paged_view_circle)
    ViewPager mPager;
    @Bind(R.id.empty_pager)
    ViewStub emptyView;

    List<DentistLogEntity> dentistLogEntities;
    List<BabyEntity> babys;
    /**
     * Page index handed to the indicator in setAdapter. It is 0 until a save sets it to the last
     * index.
     */
    private int mCurrentPagerPosition;
    //endregion

    //region Public Override Methods

    @Override
    public void onAttach(Activity activity) {
        // The helpers must be set before onResume calls babyHelper.all() and
        // dentistLogHelper.all().
        getComponent(ActivityComponent.class).inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills className and emptyText through the bundle adapter and throws if either argument
        // key is absent.
        PocketKnife.bindArguments(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout must hold page_indicator_circle, paged_view_circle and empty_pager, because
        // the view binder requires all three.
        View view = inflater.inflate(R.layout.fragment_setting_show_babys, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        dentistLogEntity = new DentistLogEntity();
        babys = babyHelper.all();
        dentistLogEntities = dentistLogHelper.all();
        // The view exists by now, which the getView() call in the empty branch needs.
        setUpUIComponents();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The next onResume or addDentistLog creates a new entity.
        dentistLogEntity = null;
    }
    //endregion

    //region Public Methods
    public void addDentistLog(String inputText) {
        dentistLogEntity = new DentistLogEntity();
        dentistLogEntity.setTitle(inputText);
        if(!isLoad){
            isLoad = true;
            // A fresh task is built on each call, because an AsyncTask instance can be executed
            // only once.
            addDentistLog().execute();
        }
    }
    //endregion

    //region Private Methods
    private void setUpUIComponents() {
        if (dentistLogEntities.size() == 0) {
            // The first call to setVisibility(VISIBLE) on a ViewStub inflates its layout, which is
            // what lets empty_home_text be found on the next line.
            emptyView.setVisibility(View.VISIBLE);
            TextView textHeadline = (TextView) getView().findViewById(R.id.empty_home_text);

            SpannableString sb = new SpannableString(emptyText);
            // The span covers indices 0 to 6, with an exclusive end of 7. For example "No entries
            // yet" gets "No entr" coloured and bold.
            sb.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.header_home_no_baby)), 0, 7, 0);
            sb.setSpan(new StyleSpan(Typeface.BOLD), 0, 7, 0);

            textHeadline.setText(sb, TextView.BufferType.SPANNABLE);
            textHeadline.setTypeface(FontHelper.getInstance(getActivity()).getRoboto());
        } else {
            setAdapter();
        }
    }


    private void setAdapter() {
        // Set up and assign Adapter
        mAdapter = new ShowBabyDentistLogAdapter(dentistLogEntities);
        mAdapter.setPageViewListener(this);
        mPager.setAdapter(mAdapter);
        // Attaches the indicator at mCurrentPagerPosition, so a rebuilt pager starts on the stored
        // page.
        mIndicator.setViewPager(mPager, mCurrentPagerPosition);
    }
    //endregion

    //region Callback Methods
    @Override
    public void deleteChanged() {
        // The list is reloaded from storage rather than edited in place. When it is now empty, a
        // new instance with the same arguments replaces this one and shows the empty state.
        dentistLogEntities = dentistLogHelper.all();
        if (dentistLogEntities.size() == 0) {
            this.getBabyActivity().showFragment(ShowBabyPageDentistLogFragment.class, "pageDentist_fragment", new PocketKnifeBundles().getPagerBundle(className, emptyText));
            return;
        }
        // Only reached with at least one entry, and mAdapter was set earlier because pages, and so
        // deletions, exist only after setAdapter.
        mAdapter.reloadData(dentistLogEntities);
    }

    @Override
    public View onSetPageView(DentistLogEntity dentistLogEntity) {
        // Passing this fragment lets the page report deletions back through deleteChanged.
        ShowBabyDentistLogPager showBabyPager = new ShowBabyDentistLogPager(this, dentistLogEntity, className);
        showBabyPager.setGravity(Gravity.CENTER);
        showBabyPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return showBabyPager;
    }

    /**
     * doInBackground writes the entry off the main thread, and onPostExecute updates the views on
     * the main thread.
     */
    AsyncTask<Void, Void, Void> addDentistLog() {
        return new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                dentistLogHelper.addEntry(dentistLogEntity);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // A null adapter means the empty state was showing, so the fragment is reshown to
                // build the pager from scratch.
                if (mAdapter == null) {
                    getBabyActivity().showFragment(ShowBabyPageDentistLogFragment.class, "pageDentist_fragment", new PocketKnifeBundles().getPagerBundle(className, emptyText));
                } else {
                    dentistLogEntities = dentistLogHelper.all();
                    // Selects the last index, for example 4 entries gives position 3, and
                    // setCurrentItem then shows that page.
                    mCurrentPagerPosition = dentistLogEntities.size() - 1;

                    mAdapter.reloadData(dentistLogEntities);
                    mPager.setCurrentItem(mCurrentPagerPosition);
                }
                // Cleared only after the UI update, so a second save cannot start while this one
                // is still reloading.
                isLoad = false;
            }
        };
    }



    //endregion
}
