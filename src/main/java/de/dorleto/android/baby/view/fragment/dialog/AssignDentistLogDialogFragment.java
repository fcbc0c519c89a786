/*
 * Builds a dialog that pages through all babies with a ViewPager, showing for each baby a page
 * that ties the passed dentist log to that baby. ShowAction creates the fragment, puts the title
 * and the log into its arguments and shows it. onCreateDialog then injects the BabyHelper, reads
 * the log back and wires the adapter, which asks for each page through onSetPageView. The log is
 * kept in a field set during onCreateDialog, so pages can read it only after that call.
 */
package de.dorleto.android.baby.view.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.viewpagerindicator.CirclePageIndicator;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.BabyDialogFragment;
import de.dorleto.android.baby.view.adapter.ShowBabyAdapter;
import de.dorleto.android.baby.view.baby.ShowDentistLogBabyPager;
import de.dorleto.android.baby.view.lifecycle.DefaultLifecycleAction;
import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

import java.util.List;

import javax.inject.Inject;

public class AssignDentistLogDialogFragment extends BabyDialogFragment implements ShowBabyAdapter.OnPageViewListener {

	/**
	 * Set by the injection at the start of onCreateDialog; it is null before that call.
	 */
	@Inject
	BabyHelper babyHelper;

	private DentistLogEntity dentistLogEntity;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// Injection has to run first because babyHelper is used below to load the babies.
		DaggerActivityComponent.builder()
				.appComponent(BabyApplication.getInjectComponent(getActivity()))
				.activityModule(new ActivityModule())
				.build()
				.inject(this);

		Bundle args = getArguments();
		// The log is read under the "maternityLog" key, the same key ShowAction writes; both
		// places must change together.
		dentistLogEntity = args.getParcelable("maternityLog");

		View pagedView = getActivity().getLayoutInflater().inflate(R.layout.fragment_show_babys_dialog, null);
		ViewPager viewPager = (ViewPager) pagedView.findViewById(R.id.paged_view_babys_maternity_log);
		List<BabyEntity> allBabys = babyHelper.all();
		ShowBabyAdapter pagerAdapter = new ShowBabyAdapter(allBabys);
		pagerAdapter.setPageViewListener(this);
		viewPager.setAdapter(pagerAdapter);

		CirclePageIndicator pageIndicator = (CirclePageIndicator) pagedView.findViewById(R.id.page_indicator_circle);
		pageIndicator.setViewPager(viewPager);

		// An indicator for zero or one page shows nothing useful, so it is hidden.
		if (allBabys.size() <= 1) {
			pageIndicator.setVisibility(View.GONE);
		}

		AlertDialog.Builder builder = new HoloAlertDialogBuilder(getActivity())
				.setTitle(args.getString("title"))
				.setNegativeButton(R.string.dialog_cancel, null)
				.setView(pagedView);
		return builder.create();
	}

	/**
	 * Called by ShowBabyAdapter for each page; position is not used, and every page receives the
	 * same log entity.
	 */
	@Override
	public View onSetPageView(BabyEntity baby, int position) {
		return new ShowDentistLogBabyPager(this, baby, dentistLogEntity);
	}

	/**
	 * Deferred action that shows the dialog once it runs in an activity; title and log go into the
	 * fragment arguments so they survive re-creation.
	 */
	public static class ShowAction extends DefaultLifecycleAction {

		private final String title;
		private Parcelable dentistLog;

		public ShowAction(String title, Parcelable dentistLog) {
			this.title = title;
			this.dentistLog = dentistLog;
		}

		@Override
		public void executeInActivity(FragmentActivity activity) {
			AssignDentistLogDialogFragment fragment = new AssignDentistLogDialogFragment();
			Bundle args = new Bundle();
			args.putString("title", title);
			args.putParcelable("maternityLog", dentistLog);
			fragment.setArguments(args);
			fragment.show(activity.getSupportFragmentManager(), "assignMaternityLog");
		}
	}

}
