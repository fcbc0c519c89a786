/*
 * Reads the baby list once in onCreate. When the activity is created, it either shows the empty
 * stub with a highlighted hint or hands the list to a ShowBabyAdapter, whose pages come from
 * onSetPageView as ShowSmallBabyPager views. It reuses the settings pager layout. babys is
 * assigned nowhere else, so the pager shows the list as it was read in onCreate for the fragment's
 * lifetime.
 */
package de.dorleto.android.baby.view.fragment;

import android.app.Activity;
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
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.view.adapter.ShowBabyAdapter;
import de.dorleto.android.baby.view.baby.ShowSmallBabyPager;
import de.dorleto.android.baby.view.base.BaseFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Home screen pager with a small card for every baby.
 */
public class ShowBabysPapgerSmallFragment extends BaseFragment implements
		ShowBabyAdapter.OnPageViewListener {

	@Bind(R.id.paged_view_circle)
	ViewPager mPager;

	@Bind(R.id.page_indicator_circle)
	CirclePageIndicator mIndicator;

	@Bind(R.id.empty_pager)
	ViewStub emptyView;

	@Inject
	BabyHelper babyHelper;

	List<BabyEntity> babys;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs after onAttach, so babyHelper is injected by now. A view recreated later
		// shows this same list.
		babys = babyHelper.all();
	}

	@Override
	public void onAttach(Activity activity) {
		getComponent(ActivityComponent.class).inject(this);
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Same layout as the settings pager; it holds the three ids the binder needs.
		View view = inflater.inflate(R.layout.fragment_setting_show_babys,
				container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setUpUIComponents();
	}

	/**
	 * Sets up the pager, or the empty text when there is no baby.
	 */
	@SuppressWarnings("deprecation")
	private void setUpUIComponents() {
		// With no babies no adapter is created, and the pager stays empty behind the stub.
		if (babys.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			TextView emptyTextView = (TextView) getView().findViewById(
					R.id.empty_home_text);
			// The first 7 characters are colored and bold, so the string must be at least that
			// long.
			SpannableString ss = new SpannableString(getString(R.string.empty_home_baby));
			ss.setSpan(
					new ForegroundColorSpan(getActivity().getResources()
							.getColor(R.color.header_home_no_baby)), 0, 7, 0);
			ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 7, 0);
			emptyTextView.setText(ss, TextView.BufferType.SPANNABLE);
			emptyTextView.setTypeface(FontHelper.getInstance(getActivity())
					.getRoboto());
		} else {
			// Each setup builds a new adapter, so a recreated view gets its own; the indicator
			// starts at page 0.
			ShowBabyAdapter mAdapter = new ShowBabyAdapter(babys);
			mAdapter.setPageViewListener(this);
			mPager.setAdapter(mAdapter);
			mIndicator.setViewPager(mPager, 0);
		}
	}

	@Override
	public View onSetPageView(BabyEntity babyEntity, int position) {
		// Unlike the settings pages, each small page gets this fragment along with its baby.
		ShowSmallBabyPager mBabyPager = new ShowSmallBabyPager(this, babyEntity);
		mBabyPager.setGravity(Gravity.CENTER);
		mBabyPager.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		return mBabyPager;
	}
}
