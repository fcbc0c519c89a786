/*
 * Builds a dialog that pages through all babies with a ViewPager, showing for each baby a page
 * that ties the passed vaccination log to that baby. ShowAction creates the fragment, stores the
 * title and the log in its arguments and shows it. onCreateDialog injects the BabyHelper, reads
 * the log back and wires the adapter, which requests each page through onSetPageView. The log
 * lives in a field set during onCreateDialog, so pages rely on that call having run.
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
import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.BabyDialogFragment;
import de.dorleto.android.baby.view.adapter.ShowBabyAdapter;
import de.dorleto.android.baby.view.baby.ShowVaccinationLogBabyPager;
import de.dorleto.android.baby.view.lifecycle.DefaultLifecycleAction;
import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

import java.util.List;

import javax.inject.Inject;

public class AssignVaccinationLogDialogFragment extends BabyDialogFragment implements ShowBabyAdapter.OnPageViewListener {

	/**
	 * Set by the injection at the start of onCreateDialog; it is null before that.
	 */
	@Inject
	BabyHelper babyHelper;

	private VaccinationLogEntity vaccinationLogEntity;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		// Injection runs first since babyHelper supplies the list of babies below.
		DaggerActivityComponent.builder()
				.appComponent(BabyApplication.getInjectComponent(getActivity()))
				.activityModule(new ActivityModule())
				.build()
				.inject(this);

		Bundle args = getArguments();
		// The vaccination log is read under the "maternityLog" key because ShowAction writes it
		// there; both sides must stay in step.
		vaccinationLogEntity = args.getParcelable("maternityLog");

		View pagedView = getActivity().getLayoutInflater().inflate(R.layout.fragment_show_babys_dialog, null);
		ViewPager viewPager = (ViewPager) pagedView.findViewById(R.id.paged_view_babys_maternity_log);
		List<BabyEntity> allBabys = babyHelper.all();
		ShowBabyAdapter pagerAdapter = new ShowBabyAdapter(allBabys);
		pagerAdapter.setPageViewListener(this);
		viewPager.setAdapter(pagerAdapter);

		CirclePageIndicator pageIndicator = (CirclePageIndicator) pagedView.findViewById(R.id.page_indicator_circle);
		pageIndicator.setViewPager(viewPager);

		// For zero or one baby the page indicator would show nothing useful, so it is hidden.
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
	 * Called by ShowBabyAdapter per page; position is not used, and every page receives the same
	 * vaccination log.
	 */
	@Override
	public View onSetPageView(BabyEntity baby, int position) {
		return new ShowVaccinationLogBabyPager(this, baby, vaccinationLogEntity);
	}

	/**
	 * Deferred action that shows the dialog once run in an activity; the title and the log go into
	 * the arguments so the fragment can be re-created with them.
	 */
	public static class ShowAction extends DefaultLifecycleAction {

		private final String title;
		private Parcelable vaccinationLog;

		public ShowAction(String title, Parcelable vaccinationLog) {
			this.title = title;
			this.vaccinationLog = vaccinationLog;
		}

		@Override
		public void executeInActivity(FragmentActivity activity) {
			AssignVaccinationLogDialogFragment fragment = new AssignVaccinationLogDialogFragment();
			Bundle args = new Bundle();
			args.putString("title", title);
			args.putParcelable("maternityLog", vaccinationLog);
			fragment.setArguments(args);
			fragment.show(activity.getSupportFragmentManager(), "assignMaternityLog");
		}
	}

}
