/*
 * Shows the entries of one vaccination log as a list, under a header for the baby the log belongs
 * to, or, if no baby is assigned, for the log itself. The log entity is bound from the argument
 * bundle in onCreate, and the @Inject helpers are set from the activity component in onAttach.
 * Both must be in place before onCreateView and onCreateLoader read them. The base list class
 * loads rows through the loader from onCreateLoader and shows them through the adapter from
 * adapterFor. The camera menu item starts an image request, and the matching ImageChosen event is
 * turned into a new stored log item, after which the list is refreshed.
 */
package de.dorleto.android.baby.view.vaccination_record;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.madgag.android.listviews.ReflectiveHolderFactory;
import com.madgag.android.listviews.ViewHoldingListAdapter;
import com.madgag.android.listviews.ViewInflator;
import com.squareup.otto.Subscribe;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.dao.VaccinationLogItemEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.data.loader.VaccinationLogListLoader;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.DateUtil;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.util.ImageUtility;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.VaccinationLogViewHolder;
import de.dorleto.android.baby.view.fragment.ListLoadingNewFragment;
import de.dorleto.android.baby.view.fragment.dialog.AssignVaccinationLogDialogFragment;
import de.dorleto.android.baby.view.widget.image.FramedImageView;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class VaccinationLogListFragment extends ListLoadingNewFragment<VaccinationLogItemEntity> {

  FontHelper fontHelper;

  /**
   * Set by PocketKnife.bindArguments from the "ARG_VACCINATION_LOG_ENTITY" argument. Every later
   * method reads its id, baby id or title, so it must be non-null before onCreateView runs.
   */
  @BindArgument VaccinationLogEntity vaccinationLogEntity;
  @Inject VaccinationLogHelper mVaccinationLogHelper;
  @Inject Images mImages;
  @Inject CryptoUtil mCryptoUtil;
  @Inject BabyHelper babyHelper;
  @Inject CameraHelper mCameraHelper;
  /**
   * Written only in chooseImage, where it holds the item created for the last chosen image.
   */
  VaccinationLogItemEntity vaccinationLogItemEntity;

  /**
   * Returns a fragment with no arguments, so the caller must set an argument bundle holding the
   * log entity before onCreate, or bindArguments throws.
   */
  public static VaccinationLogListFragment newInstance() {
    return new VaccinationLogListFragment();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding here, before any view or loader is created, makes vaccinationLogEntity available to
    // onCreateView and onCreateLoader.
    PocketKnife.bindArguments(this);
    setHasOptionsMenu(true);
  }

  /**
   * Each row is inflated from list_item_maternity_log and bound by a VaccinationLogViewHolder
   * created reflectively for the activity.
   */
  @Override
  protected ViewHoldingListAdapter<VaccinationLogItemEntity> adapterFor(
      List<VaccinationLogItemEntity> vaccinationLogListInfos) {
    return new ViewHoldingListAdapter<>(vaccinationLogListInfos,
        ViewInflator.viewInflatorFor(getActivity(), R.layout.list_item_maternity_log),
        ReflectiveHolderFactory.reflectiveFactoryFor(VaccinationLogViewHolder.class, getActivity()));
  }

  @Override public void onAttach(Activity activity) {
    // Injection runs before super.onAttach, so the helpers are set before any later lifecycle
    // callback uses them.
    getComponent(ActivityComponent.class).inject(this);
    fontHelper = FontHelper.getInstance(activity);
    super.onAttach(activity);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_maternity_log_list, container, false);
    // A baby id of 0 means the log is not assigned to a baby, and the else branch shows the
    // no-baby header instead.
    if (this.vaccinationLogEntity.getBabyId() != 0) {
      Drawable profileImageBg;
      // The baby is looked up from the log through the helper. Its stored name is passed through
      // mCryptoUtil.decrypt, and its birthdate is formatted with DateUtil.dateInGermanFormat for
      // the header.
      BabyEntity babyEntity = mVaccinationLogHelper.getBabyEntity(vaccinationLogEntity);
      view.findViewById(R.id.maternityLogBabyHeader).setVisibility(View.VISIBLE);
      // A false gender selects the girl background and true selects the boy background; only the
      // header's background differs between them.
      if (!babyEntity.getGender()) {
        profileImageBg = getResources().getDrawable(R.drawable.baby_girl_item_background);
        view.findViewById(R.id.maternityLogBabyHeader).setBackgroundDrawable(profileImageBg);
      } else {
        profileImageBg = getResources().getDrawable(R.drawable.baby_boy_item_background);
        view.findViewById(R.id.maternityLogBabyHeader).setBackgroundDrawable(profileImageBg);
      }
      // Avatar source order: the image URI through Images, then the bitmap from BabyHelper scaled
      // to 150x150. If both are missing, the avatar keeps its layout default.
      if (babyEntity.getImageUri() != null) {
        mImages.loadBitmap((FramedImageView) view.findViewById(R.id.home_show_baby_avatar),
            babyEntity.getImageUri());
      } else if (babyHelper.getBitmap(vaccinationLogEntity.getBabyId()) != null) {
        Bitmap bitmap = babyHelper.getBitmap(vaccinationLogEntity.getBabyId());
        ((FramedImageView) view.findViewById(R.id.home_show_baby_avatar)).setImageBitmap(
            ImageUtility.getResizedBitmap(bitmap, 150, 150));
      }
      ((TextView) view.findViewById(R.id.home_show_baby_name)).setText(
          mCryptoUtil.decrypt(babyEntity.getName()));
      ((TextView) view.findViewById(R.id.home_show_baby_name)).setTypeface(
          fontHelper.getRoboto());

      ((TextView) view.findViewById(R.id.home_show_baby_birthday)).setText(
          DateUtil.dateInGermanFormat(babyEntity.getBirthdate()));

      ((TextView) view.findViewById(R.id.home_show_babys_name)).setTypeface(
          fontHelper.getRobotoBold());
      ((TextView) view.findViewById(R.id.home_show_babys_birthdate)).setTypeface(
          fontHelper.getRobotoBold());
    } else {
      // This branch shows the log title in place of baby details and makes the avatar a tap target
      // for assigning the log.
      view.findViewById(R.id.maternityLogNoBabyHeader).setVisibility(View.VISIBLE);
      final Drawable profileImageBg =
          getResources().getDrawable(R.drawable.baby_no_item_background);
      view.findViewById(R.id.maternityLogNoBabyHeader).setBackgroundDrawable(profileImageBg);
      ((TextView) view.findViewById(R.id.maternity_log_show_title)).setText(
          vaccinationLogEntity.getTitle());
      // Tapping the avatar opens AssignVaccinationLogDialogFragment for this log in the hosting
      // activity.
      view.findViewById(R.id.home_show_baby_avatar).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Let the user assign this log to a baby
          new AssignVaccinationLogDialogFragment.ShowAction(
              getString(R.string.add_maternity_log_assign), vaccinationLogEntity).executeInActivity(
              getActivity());
        }
      });
    }
    return view;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Stores the log entity under "maternityLog" next to the base state.
    outState.putParcelable("maternityLog", vaccinationLogEntity);
  }

  /**
   * Applies a transparent cache colour hint, 1-pixel dividers and fast scrolling. It also sets the
   * empty message shown when the log has no items.
   */
  @Override protected void configurationList(ListView list) {
    list.setCacheColorHint(getResources().getColor(android.R.color.transparent));
    list.setDividerHeight(1);
    list.setFastScrollEnabled(true);
    setEmptyView(R.string.empty_baby_vaccination_log);
  }

  /**
   * The item is taken from the list view at the clicked position, and the detail screen receives
   * both the parent log and that item.
   */
  @Override public void onListItemClick(ListView listView, View view, int position, long id) {
    super.onListItemClick(listView, view, position, id);
    VaccinationLogItemEntity vaccinationLogItemEntity =
        (VaccinationLogItemEntity) listView.getItemAtPosition(position);
    Intent intent = new PocketKnifeIntents(getActivity()).getVaccinationDetailIntent(
        this.vaccinationLogEntity, vaccinationLogItemEntity);
    startActivity(intent);
  }

  /**
   * The loader is keyed to this log's id, so only items of this log are loaded. A new loader is
   * built each time the base class asks for one.
   */
  @Override public Loader<List<VaccinationLogItemEntity>> onCreateLoader(int id, Bundle args) {
    return new VaccinationLogListLoader(getActivity(), vaccinationLogEntity.getId(),
        mVaccinationLogHelper);
  }

  /**
   * Adds nothing to the base handling of loaded data.
   */
  @Override public void onLoadFinished(Loader<List<VaccinationLogItemEntity>> loader,
      List<VaccinationLogItemEntity> data) {
    super.onLoadFinished(loader, data);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_add_camera, menu);
  }

  /**
   * The camera item only starts the request; the chosen image arrives later as an ImageChosen
   * event. The base result is always returned, even for the handled item.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_add_camera:
        mCameraHelper.requestImage();
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Called through Otto for each CameraHelper.ImageChosen event. Every event adds one new item, so
   * two events give two items.
   */
  @Subscribe public void chooseImage(CameraHelper.ImageChosen event) {
    vaccinationLogItemEntity = new VaccinationLogItemEntity();
    vaccinationLogItemEntity.setImageUri(event.getFileName());
    vaccinationLogItemEntity.setVaccinationLogId(vaccinationLogEntity.getId());
    // The new item is dated to the moment the event is handled, not to when the photo was taken.
    Calendar cal = Calendar.getInstance();
    vaccinationLogItemEntity.setDate(cal.getTime());
    mVaccinationLogHelper.add(vaccinationLogItemEntity);
    // Reloads the list so the item just added through the helper appears.
    refresh();
  }
}
