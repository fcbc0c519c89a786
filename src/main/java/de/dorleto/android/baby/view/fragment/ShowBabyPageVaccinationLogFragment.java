/*
 * Shows the vaccination log entries stored through VaccinationLogHelper in a ViewPager with a
 * circle indicator, or an empty-state stub with highlighted text when there are none. The helpers
 * are injected in onAttach, the arguments bound in onCreate and the views bound in onCreateView.
 * onResume reloads the data and picks the empty state or the pager. addVaccinationLog(String)
 * saves an entry on a background task. Afterwards the fragment asks the activity to show a new
 * instance of itself, when no adapter exists, or refreshes the adapter and moves to the last page.
 * A deletion from a page reaches deleteChanged, which reloads the list in the same way.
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
import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.adapter.ShowBabyVaccinationLogAdapter;
import de.dorleto.android.baby.view.baby.ShowBabyVaccinationLogPager;
import de.dorleto.android.baby.view.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

/**
 * Shows the vaccination log entries in a pager
 */
public class ShowBabyPageVaccinationLogFragment extends BaseFragment implements ShowBabyVaccinationLogAdapter.OnPageViewListener, ShowBabyVaccinationLogPager.DeleteChangedListener {

    //region Fields
    @BindArgument
    String className;
    /**
     * Its first seven characters are coloured and bolded in the empty state, so a text under seven
     * characters makes setSpan throw.
     */
    @BindArgument
    String emptyText;

    /**
     * Null while the empty state is shown, and onPostExecute relies on that to rebuild the whole
     * fragment.
     */
    private ShowBabyVaccinationLogAdapter mAdapter;

    @Inject
    VaccinationLogHelper vaccinationLogHelper;
    @Inject
    BabyHelper babyHelper;

    /**
     * Read by the save task only when doInBackground runs, so it is the value at that moment that
     * gets stored.
     */
    VaccinationLogEntity vaccinationLogEntity;

    /**
     * While true, addVaccinationLog still replaces vaccinationLogEntity but starts no new task.
     * onPostExecute resets it.
     */
    boolean isLoad = false;

    @Bind(R.id.page_indicator_circle)
    CirclePageIndicator mIndicator;
    @Bind(R.id.paged_view_circle)
    ViewPager mPager;
    @Bind(R.id.empty_pager)
    ViewStub emptyView;

    List<VaccinationLogEntity> vaccinationLogEntities;
    List<BabyEntity> babys;
    /**
     * Page index used when attaching the indicator. It is 0 until a save sets it to the last
     * index.
     */
    private int mCurrentPagerPosition;
    //endregion

    //region Public Override Methods

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the three ids the view binder requires, or binding fails.
        View view = inflater.inflate(R.layout.fragment_setting_show_babys, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        // The helpers must be present before onResume reads from them.
        getComponent(ActivityComponent.class).inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills className and emptyText and throws if either argument key is missing.
        PocketKnife.bindArguments(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        vaccinationLogEntity = new VaccinationLogEntity();
        babys = babyHelper.all();
        vaccinationLogEntities = vaccinationLogHelper.all();
        // Runs after the view exists, which getView() in the empty branch depends on.
        setUpUIComponents();
    }

    public void addVaccinationLog(String inputText) {
        vaccinationLogEntity = new VaccinationLogEntity();
        vaccinationLogEntity.setTitle(inputText);
        if(!isLoad){
            isLoad = true;
            // Each call builds a new task, since one AsyncTask instance can execute only once.
            addVaccinationLog().execute();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The next onResume or addVaccinationLog creates a new entity.
        vaccinationLogEntity = null;
    }

    //endregion

    //region Private Methods
    private void setUpUIComponents() {
        if (vaccinationLogEntities.size() == 0) {
            // The first call to setVisibility(VISIBLE) inflates the ViewStub, so empty_home_text
            // can be found afterwards.
            emptyView.setVisibility(View.VISIBLE);
            TextView textHeadline = (TextView) getView().findViewById(R.id.empty_home_text);

            SpannableString sb = new SpannableString(emptyText);
            // Span indices 0 to 6, with an exclusive end of 7. For example "Keine Impfungen" gets
            // "Keine I" coloured and bold.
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
        mAdapter = new ShowBabyVaccinationLogAdapter(vaccinationLogEntities);
        mAdapter.setPageViewListener(this);
        mPager.setAdapter(mAdapter);
        // Attaches the indicator at the stored page index.
        mIndicator.setViewPager(mPager, mCurrentPagerPosition);
    }


    //endregion

    //region Callback Methods
    @Override
    public void deleteChanged() {
        // Reloads from storage. An empty result replaces this fragment with a new instance under
        // the tag vaccination_log_fragment, which then shows the empty state.
        vaccinationLogEntities = vaccinationLogHelper.all();
        if (vaccinationLogEntities.size() == 0) {
            this.getBabyActivity().showFragment(ShowBabyPageVaccinationLogFragment.class, "vaccination_log_fragment", new PocketKnifeBundles().getPagerBundle(className, emptyText));
            return;
        }
        // Only reached with at least one entry, and pages, and so deletions, exist only after
        // setAdapter has created mAdapter.
        mAdapter.reloadData(vaccinationLogEntities);
    }

    @Override
    public View onSetPageView(VaccinationLogEntity vaccinationLogEntity) {
        // Passing this fragment lets the page call deleteChanged after a deletion.
        ShowBabyVaccinationLogPager showBabyPager = new ShowBabyVaccinationLogPager(this, vaccinationLogEntity, className);
        showBabyPager.setGravity(Gravity.CENTER);
        showBabyPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return showBabyPager;
    }
    //endregion

    AsyncTask<Void, Void, Void> addVaccinationLog() {
        // The write happens off the main thread, and the view updates happen in onPostExecute on
        // the main thread.
        return new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                vaccinationLogHelper.addEntry(vaccinationLogEntity);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // A null adapter means the empty state was visible, so the fragment is reshown to
                // build the pager.
                if (mAdapter == null) {
                    getBabyActivity().showFragment(ShowBabyPageVaccinationLogFragment.class, "vaccination_log_fragment", new PocketKnifeBundles().getPagerBundle(className, emptyText));
                } else {
                    vaccinationLogEntities = vaccinationLogHelper.all();
                    // Last index, for example 2 entries gives position 1, which setCurrentItem
                    // then selects.
                    mCurrentPagerPosition = vaccinationLogEntities.size() - 1;

                    mAdapter.reloadData(vaccinationLogEntities);
                    mPager.setCurrentItem(mCurrentPagerPosition);
                }
                // Reset only after the views are updated, so no overlapping save starts during the
                // reload.
                isLoad = false;
            }
        };
    }
}
