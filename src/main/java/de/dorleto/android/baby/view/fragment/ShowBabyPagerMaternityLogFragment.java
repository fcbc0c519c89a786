/*
 * Shows all stored maternity log entries as pages in a pager with a circle indicator, or an
 * empty-state message when none exist, and supports adding entries and reacting to deletions. Both
 * lists are reloaded from the helpers in every onResume, which rebuilds the adapter.
 * addMaternityLog(String) stores a new entry on a background task, and isLoad ensures that only
 * one insert runs at a time. When the insert finishes, the pager jumps to the last entry; if no
 * adapter exists yet, this fragment is replaced by a fresh instance with the same arguments. A
 * deletion reported by a page reloads the entries in the same way.
 */
package de.dorleto.android.baby.view.fragment;

import android.app.Activity;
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
import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.MaternityLogHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.adapter.ShowBabyMaternityLogAdapter;
import de.dorleto.android.baby.view.baby.ShowBabyMaternityLogPager;
import de.dorleto.android.baby.view.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

/**
 * Shows a pager with all available MaternityLogs.
 */
public class ShowBabyPagerMaternityLogFragment extends BaseFragment
		implements ShowBabyMaternityLogAdapter.OnPageViewListener,
		ShowBabyMaternityLogPager.DeleteChangedListener {

	@Bind(R.id.paged_view_circle)
	ViewPager mPager;

	@Bind(R.id.page_indicator_circle)
	CirclePageIndicator mIndicator;

	@Inject
	BabyHelper babyHelper;

	@Inject
	MaternityLogHelper maternityLogHelper;

	@Bind(R.id.empty_pager)
	ViewStub emptyView;

	@BindArgument
	String emptyText;

	@BindArgument
	String className;

	List<BabyEntity> babys;
	List<MaternityLogEntity> maternityLogEntities;
	/**
	 * The entry the background task inserts; addMaternityLog replaces it and onStop clears it.
	 */
	MaternityLogEntity maternityLogEntity;
	/**
	 * True while an insert task is running; addMaternityLog sets it and onPostExecute clears it.
	 */
	boolean isLoad = false;
	/**
	 * The page the indicator selects when the adapter is rebuilt; it starts at 0 and is moved to
	 * the last index after an insert.
	 */
	private int mCurrentPagerPosition;
	/**
	 * Stays null until the list is first found non-empty; onPostExecute uses this to choose
	 * between reloading the adapter and recreating the fragment.
	 */
	private ShowBabyMaternityLogAdapter mAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_setting_show_babys,
				container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PocketKnife.bindArguments(this);
	}

	@Override
	public void onAttach(Activity activity) {
		getComponent(ActivityComponent.class).inject(this);
		super.onAttach(activity);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Data is re-read on every resume so that changes made while the fragment was paused
		// appear.
		maternityLogEntity = new MaternityLogEntity();
		babys = babyHelper.all();
		maternityLogEntities = maternityLogHelper.all();
		setUpUIComponents();
	}

	@Override
	public void onStop() {
		super.onStop();
		maternityLogEntity = null;
	}

	/**
	 * Returns a new task on each call, because an AsyncTask can be executed only once.
	 */
	AsyncTask<Void, Void, Void> addMaternityLog() {
		return new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... voids) {
				maternityLogHelper.addEntry(maternityLogEntity);
				return null;
			}

			@Override
			protected void onPostExecute(Void aVoid) {
				// No adapter means the empty view was shown, so a new instance of this fragment
				// with the same className and emptyText is shown to build the pager.
				if (mAdapter == null) {
					getBabyActivity().showFragment(
							ShowBabyPagerMaternityLogFragment.class,
							"maternity_log_fragment",
							new PocketKnifeBundles().getPagerBundle(className,
									emptyText));
				} else {
					maternityLogEntities = maternityLogHelper.all();
					// With three entries after the insert, the position is 2, which is the last
					// page.
					mCurrentPagerPosition = maternityLogEntities.size() - 1;
					mAdapter.reloadData(maternityLogEntities);
					mPager.setCurrentItem(mCurrentPagerPosition);
				}
				// Cleared only after the UI update, so the next add can start a task.
				isLoad = false;
			}
		};
	}

	public void addMaternityLog(String note) {
		maternityLogEntity = new MaternityLogEntity();
		maternityLogEntity.setTitle(note);
		// A call made while an insert is running starts no new task.
		if (!isLoad) {
			isLoad = true;
			addMaternityLog().execute();
		}
	}

	/**
	 * Sets up UI components and event listeners.
	 */
	@SuppressWarnings("deprecation")
	private void setUpUIComponents() {
		// The empty branch needs emptyText to be non-null and at least seven characters long,
		// because both spans cover indices 0 to 7.
		if (maternityLogEntities.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			TextView emptyTextView = (TextView) getView().findViewById(
					R.id.empty_home_text);
			SpannableString ss = new SpannableString(emptyText);
			ss.setSpan(
					new ForegroundColorSpan(getActivity().getResources()
							.getColor(R.color.header_home_no_baby)), 0, 7, 0);
			ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 7, 0);
			emptyTextView.setText(ss, TextView.BufferType.SPANNABLE);
			emptyTextView
					.setTypeface(FontHelper.getInstance(getActivity())
							.getRoboto());
		} else {
			setAdapter();
		}
	}

	private void setAdapter() {
		mAdapter = new ShowBabyMaternityLogAdapter(maternityLogEntities);
		mAdapter.setPageViewListener(this);
		mPager.setAdapter(mAdapter);
		// Selects mCurrentPagerPosition, which is 0 unless an insert has already moved it.
		mIndicator.setViewPager(mPager, mCurrentPagerPosition);
	}

	@Override
	public View onSetPageView(MaternityLogEntity maternityLogEntity) {
		// The page receives this fragment, which implements DeleteChangedListener, together with
		// className.
		ShowBabyMaternityLogPager mBabyPager = new ShowBabyMaternityLogPager(
				this, maternityLogEntity, className);
		mBabyPager.setGravity(Gravity.CENTER);
		mBabyPager
				.setLayoutParams(new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT));
		return mBabyPager;
	}

	@Override
	public void deleteChanged() {
		// After a reload, an empty list replaces this fragment with a fresh instance to show the
		// empty state; otherwise the adapter takes the new list and the pager position is left
		// unchanged.
		maternityLogEntities = maternityLogHelper.all();
		if (maternityLogEntities.size() == 0) {
			getBabyActivity().showFragment(
					ShowBabyPagerMaternityLogFragment.class,
					"maternity_log_fragment",
					new PocketKnifeBundles().getPagerBundle(className,
							emptyText));
		} else {
			mAdapter.reloadData(maternityLogEntities);
		}
	}
}
