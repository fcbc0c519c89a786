/*
 * Loads every baby from BabyHelper into a ShowBabyAdapter, which asks this fragment for each page
 * view through onSetPageView. The @Subscribe methods take the per-page actions. Edit starts the
 * baby settings screen. Delete runs DeleteBabyTask in the background through Groundy. Choose-photo
 * asks CameraHelper for a square image and writes the result back to the remembered baby. After a
 * photo or a RefreshViewPager event, setUpUIComponents reads the list again and pushes it into the
 * existing adapter.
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

import com.squareup.otto.Subscribe;
import com.telly.groundy.Groundy;
import com.viewpagerindicator.CirclePageIndicator;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.events.DeleteBaby;
import de.dorleto.android.baby.events.UpdateBaby;
import de.dorleto.android.baby.resolver.BabyTask;
import de.dorleto.android.baby.resolver.DeleteBabyTask;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.ShowBabyAdapter;
import de.dorleto.android.baby.view.baby.SettingsShowBabyPager;
import de.dorleto.android.baby.view.base.BaseFragment;
import de.dorleto.android.baby.view.event.RefreshViewPager;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows a pager with all babys to edit or delete them and to choose their photo.
 */
public class SettingsShowBabyFragment extends BaseFragment implements
		ShowBabyAdapter.OnPageViewListener {

	@Bind(R.id.paged_view_circle)
	ViewPager mPager;

	@Bind(R.id.page_indicator_circle)
	CirclePageIndicator mIndicator;

	@Bind(R.id.empty_pager)
	ViewStub emptyView;

	@Inject
	BabyHelper babyHelper;

	@Inject
	CameraHelper mCameraHelper;

	/**
	 * Latest result of babyHelper.all(); each call to setUpUIComponents replaces it.
	 */
	List<BabyEntity> babys;
	/**
	 * Created on the first setUpUIComponents call; later refreshes reuse it through reloadData.
	 */
	private ShowBabyAdapter mAdapter;

	/**
	 * The baby whose photo is being chosen.
	 */
	private BabyEntity mPhotoBaby;

	@Override
	public void onAttach(Activity activity) {
		// Injecting in onAttach means babyHelper and mCameraHelper are ready when
		// onActivityCreated calls setUpUIComponents.
		getComponent(ActivityComponent.class).inject(this);
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_setting_show_babys,
				container, false);
		// mPager, mIndicator and emptyView are null until this bind.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setUpUIComponents();
	}

	/**
	 * Loads all babys into the pager, or shows the empty text when there is none.
	 */
	@SuppressWarnings("deprecation")
	private void setUpUIComponents() {
		babys = babyHelper.all();
		// The first call creates the adapter and attaches pager and indicator at page 0. Later
		// calls only swap the data and tell the indicator to redraw its dots.
		if (mAdapter == null) {
			mAdapter = new ShowBabyAdapter(babys);
			mAdapter.setPageViewListener(this);
			mPager.setAdapter(mAdapter);
			mIndicator.setViewPager(mPager, 0);
		} else {
			mAdapter.reloadData(babys);
			mIndicator.notifyDataSetChanged();
		}
		if (babys.size() == 0) {
			// Making the ViewStub visible inflates its layout, which holds empty_home_text, so the
			// lookup below has to come after this line.
			emptyView.setVisibility(View.VISIBLE);
			TextView emptyTextView = (TextView) getView().findViewById(
					R.id.empty_home_text);
			SpannableString ss = new SpannableString(getString(R.string.empty_settings_baby));
			// The first 7 characters get the header color and bold style, so the string must be at
			// least 7 characters long or setSpan throws. getColor(int) is deprecated, hence the
			// SuppressWarnings.
			ss.setSpan(
					new ForegroundColorSpan(getActivity().getResources()
							.getColor(R.color.header_home_no_baby)), 0, 7, 0);
			ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, 7, 0);
			emptyTextView.setText(ss, TextView.BufferType.SPANNABLE);
			emptyTextView.setTypeface(FontHelper.getInstance(getActivity())
					.getRoboto());
		}
	}

	@Override
	public View onSetPageView(BabyEntity babyEntity, int position) {
		// ShowBabyAdapter calls this for each page. The page gets its baby, its position and the
		// fragment manager, and is centered at full width.
		SettingsShowBabyPager mBabyPager = new SettingsShowBabyPager(
				getActivity(), babyEntity, position, getFragmentManager());
		mBabyPager.setGravity(Gravity.CENTER);
		mBabyPager.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		return mBabyPager;
	}

	@Subscribe
	public void onUpdateBaby(UpdateBaby event) {
		// Editing happens in the baby settings screen, opened for the baby the event carries.
		startActivity(new PocketKnifeIntents(getActivity())
				.getSettingsBabyIntent(event.babyEntity, true));
	}

	/**
	 * The host activity gets the task callbacks and posts RefreshViewPager when done.
	 */
	@Subscribe
	public void onDeleteBaby(DeleteBaby event) {
		// The baby reaches the task as an argument under BabyTask.EXTRA_BABY_ENTITY; this method
		// does not touch the pager.
		Groundy.create(DeleteBabyTask.class).callback(getActivity())
				.arg(BabyTask.EXTRA_BABY_ENTITY, event.babyEntity)
				.execute(getActivity());
	}

	@Subscribe
	public void onChoosePhoto(SettingsShowBabyPager.ChoosePhoto event) {
		// Remembered until the image arrives, because the ImageChosen event carries only the file
		// name.
		mPhotoBaby = event.babyEntity;
		// setSquare comes before requestImage so that the request uses the square setting.
		mCameraHelper.setSquare();
		mCameraHelper.requestImage();
	}

	@Subscribe
	public void onImageChosen(CameraHelper.ImageChosen event) {
		// An image that arrives while no baby is waiting is ignored. Clearing mPhotoBaby turns a
		// second event for the same pick into a no-op.
		if (mPhotoBaby != null) {
			babyHelper.updateImage(event.getFileName(), mPhotoBaby);
			mPhotoBaby = null;
			setUpUIComponents();
		}
	}

	@Subscribe
	public void onRefreshViewPager(RefreshViewPager event) {
		// Reads the list again from BabyHelper, for example after the delete task is done.
		setUpUIComponents();
	}
}
