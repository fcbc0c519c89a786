/*
 * Shows one baby as a selectable card while a dentist log is being assigned. The card shows the
 * decrypted name in Roboto, the birth date, an avatar and a gender background. A tap sets the
 * log's baby id to this baby, saves the log, opens DentistLogListFragment for that log in the
 * hosting BaseNavActivity, and dismisses the assignment dialog found by tag. The host fragment's
 * activity has to be a BaseNavActivity, and the dialog has to be registered under the tag used in
 * onClick.
 */
package de.dorleto.android.baby.view.baby;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.util.ImageUtility;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.dentist.DentistLogListFragment;
import de.dorleto.android.baby.view.fragment.dialog.AssignDentistLogDialogFragment;
import de.dorleto.android.baby.view.widget.image.FramedImageView;

import javax.inject.Inject;

public class ShowDentistLogBabyPager extends LinearLayout implements View.OnClickListener {

  @Inject
  DentistLogHelper dentistLogHelper;
  @Inject
  BabyHelper babyHelper;
  @Inject
  CryptoUtil mCryptoUtil;
  @Inject
  Images mImages;

  private final Fragment mFragment;
  private BabyEntity mBabyEntity;
  /**
   * Package-private and changed in place by onClick, which sets its baby id before saving it.
   */
  DentistLogEntity dentistLogEntity;

  public ShowDentistLogBabyPager(Fragment fragment, BabyEntity babyEntity,
      DentistLogEntity entity) {
    // The context comes from the fragment's activity; setUpInterface casts it to Activity and
    // onClick casts it to BaseNavActivity, so either cast fails if the fragment is detached or
    // hosted elsewhere.
    super(fragment.getActivity());
    DaggerActivityComponent.builder()
        .appComponent(BabyApplication.getInjectComponent(getContext()))
        .activityModule(new ActivityModule())
        .build()
        .inject(this);
    mBabyEntity = babyEntity;
    mFragment = fragment;
    dentistLogEntity = entity;
    setUpInterface();
  }

  private void setUpInterface() {
    // One FontHelper supplies the regular face for the name and the bold face for the two label
    // views.
    FontHelper fontHelper = FontHelper.getInstance(getContext());
    LayoutInflater inflator =
        ((Activity) getContext()).getLayoutInflater();
    // Inflated without attaching, then added at the end of setUpInterface once the card is fully
    // set up.
    View view = inflator.inflate(R.layout.show_babys_item, this, false);
    ((TextView) view.findViewById(R.id.home_show_baby_name)).setText(
        mCryptoUtil.decrypt(mBabyEntity.getName()));
    ((TextView) view.findViewById(R.id.home_show_baby_name)).setTypeface(
        fontHelper.getRoboto());
    ((TextView) view.findViewById(R.id.home_show_baby_birthday)).setText(
        DateFormat.format("dd.MM.yyyy", mBabyEntity.getBirthdate()).toString());
    ((TextView) view.findViewById(R.id.home_show_babys_name)).setTypeface(
        fontHelper.getRobotoBold());
    ((TextView) view.findViewById(R.id.home_show_babys_birthdate)).setTypeface(
        fontHelper.getRobotoBold());
    // If the image is supplied as an URI get it from there
    if (mBabyEntity.getImageUri() != null) {
      // Images loaded from a URI are passed to Images.loadBitmap as is; only the fallback bitmap
      // below is resized.
      mImages.loadBitmap((FramedImageView) view.findViewById(R.id.home_show_baby_avatar),
          mBabyEntity.getImageUri());
    } else {
      // Else get an image from the BabyHelper
      if (babyHelper.getBitmap(mBabyEntity.getId()) != null) {
        // The BabyHelper bitmap is scaled to 150 by 150 before it goes into the framed avatar.
        Bitmap bitmap = babyHelper.getBitmap(mBabyEntity.getId());
        ((FramedImageView) view.findViewById(R.id.home_show_baby_avatar)).setImageBitmap(
            ImageUtility.getResizedBitmap(bitmap, 150, 150));
      }
    }
    // A gender of false selects the girl item background, and true selects the boy item
    // background.
    if (!mBabyEntity.getGender()) {
      Drawable image =
          getContext().getResources().getDrawable(R.drawable.baby_girl_item_background);
      view.findViewById(R.id.pager_item_home).setBackgroundDrawable(image);
    } else {
      Drawable image = getContext().getResources().getDrawable(R.drawable.baby_boy_item_background);
      view.findViewById(R.id.pager_item_home).setBackgroundDrawable(image);
    }
    // The whole card is the click target, so a tap anywhere on it assigns the baby.
    view.setOnClickListener(this);
    addView(view);
  }

  @Override
  public void onClick(View v) {
    // assign child to dentist log and finish
    dentistLogEntity.setBabyId(mBabyEntity.getId());
    // The log is saved before the list fragment is shown for it; the dialog lookup uses the tag
    // "assignMaternityLog", and if no fragment has that tag, findFragmentByTag returns null and
    // dismiss throws.
    dentistLogHelper.update(dentistLogEntity);
    ((BaseNavActivity) getContext()).showFragment(DentistLogListFragment.class, "dentistLog",
        new PocketKnifeBundles().getDentistListBundle(dentistLogEntity));
    ((AssignDentistLogDialogFragment) mFragment.getFragmentManager()
        .findFragmentByTag("assignMaternityLog")).dismiss();
  }
}
