/*
 * Shows one maternity-log entry as a card inside a fragment and handles opening and deleting it.
 * The constructor injects dependencies and builds either a title-only view for an entry with baby
 * id 0 or a baby view with name, sign, birth date, avatar and gender bubble. It then binds the
 * inner bubble to open the maternity list activity. Last, it requires the host fragment to
 * implement DeleteChangedListener. The delete icon routes to this class's onClick, which confirms,
 * deletes through MaternityLogHelper and notifies the fragment.
 */
package de.dorleto.android.baby.view.baby;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.MaternityLogHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.fragment.dialog.AlertFragment;

import javax.inject.Inject;

public class ShowBabyMaternityLogPager extends RelativeLayout implements View.OnClickListener {

  @Inject
  MaternityLogHelper maternityLogHelper;
  @Inject
  BabyHelper babyHelper;
  @Inject
  CryptoUtil mCryptoUtil;
  @Inject
  Images mImages;

  private String mClassName;
  /**
   * The entry this pager shows; display, navigation and delete all read it.
   */
  private MaternityLogEntity mMternityLogEntity;
  private final Fragment mFragment;

  /**
   * Holds the host fragment itself, cast at the end of the constructor.
   */
  DeleteChangedListener mDeleteListener;

  public ShowBabyMaternityLogPager(Fragment fragment, MaternityLogEntity maternityLogEntity, String className) {
    // The fragment must be attached, because its activity is the view context and is cast to
    // Activity when inflating.
    super(fragment.getActivity());
    DaggerActivityComponent.builder()
        .appComponent(BabyApplication.getInjectComponent(getContext()))
        .activityModule(new ActivityModule()).build().inject(this);
    mClassName = className;
    mMternityLogEntity = maternityLogEntity;
    mFragment = fragment;
    // setUpInterface must precede bindView, since bindView finds bubble_inner inside the view
    // added here.
    setUpInterface();
    bindView();
    // A fragment that does not implement DeleteChangedListener makes the constructor throw a
    // ClassCastException naming that fragment.
    try {
      mDeleteListener = (DeleteChangedListener) mFragment;
    } catch (ClassCastException e) {
      throw new ClassCastException(mFragment + " must implement DeleteChangedListener");
    }

  }


  private void setUpInterface() {
    // A baby id of 0 marks an entry with no linked baby, so only its title is shown.
    if (mMternityLogEntity.getBabyId() == 0L) {
      // Inflated without attaching, so the root is returned for lookups, then added with addView.
      View mMaternityLogMasterView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.maternity_log_item,
          this, false);
      ((TextView) mMaternityLogMasterView.findViewById(R.id.maternity_log_title)).setText(mMternityLogEntity.getTitle());
      mMaternityLogMasterView.findViewById(R.id.settings_show_baby_delete).setOnClickListener(this);
      addView(mMaternityLogMasterView);
    } else {
      // The baby's name is decrypted through CryptoUtil, and the birth date is formatted as
      // dd.MM.yyyy, for example 05.03.2015 for 5 March 2015.
      View mMaternityLogChildView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.maternity_log_babys_item,
          this, false);
      ((TextView) mMaternityLogChildView.findViewById(R.id.settings_show_baby_name)).setText(mCryptoUtil.decrypt(mMternityLogEntity.getBabyEntity().getName()));
      ((TextView) mMaternityLogChildView.findViewById(R.id.settings_show_baby_zodiac)).setText(mMternityLogEntity.getBabyEntity().getSign());
      ((TextView) mMaternityLogChildView.findViewById(R.id.settings_show_baby_birthdate)).setText(DateFormat.format("dd.MM.yyyy", mMternityLogEntity.getBabyEntity().getBirthdate()).toString());
      mMaternityLogChildView.findViewById(R.id.settings_show_baby_delete).setOnClickListener(this);

      // Avatar order: the stored URI first, then the BabyHelper bitmap for the entry's baby id,
      // else the layout default.
      if (mMternityLogEntity.getBabyEntity().getImageUri() != null) {
        mImages.loadBitmap((ImageView) mMaternityLogChildView.findViewById(R.id.settings_show_baby_avatar), mMternityLogEntity.getBabyEntity().getImageUri());
      } else if (babyHelper.getBitmap(mMternityLogEntity.getBabyId()) != null) {
        Bitmap bitmap = babyHelper.getBitmap(mMternityLogEntity.getBabyId());
        ((ImageView) mMaternityLogChildView.findViewById(R.id.settings_show_baby_avatar)).setImageBitmap(bitmap);
      }

      // A gender value of false selects baby_w, true selects baby_m.
      if (!mMternityLogEntity.getBabyEntity().getGender()) {
        Drawable babyGirlBackground = getContext().getResources().getDrawable(R.drawable.baby_w);
        mMaternityLogChildView.findViewById(R.id.settings_show_baby_bubble).setBackgroundDrawable(babyGirlBackground);
      } else {
        Drawable babyBoyBackground = getContext().getResources().getDrawable(R.drawable.baby_m);
        mMaternityLogChildView.findViewById(R.id.settings_show_baby_bubble).setBackgroundDrawable(babyBoyBackground);
      }
      addView(mMaternityLogChildView);
    }
  }

  private void bindView() {
    View mMaternityBubble = findViewById(R.id.bubble_inner);
    mMaternityBubble.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        Intent intent = new PocketKnifeIntents(getContext()).getMaternityListIntent(mMternityLogEntity);
        // Started on the fragment's activity; getActivity must be non-null at tap time.
        mFragment.getActivity().startActivity(intent);
      }
    });
  }

  /**
   * Handles taps on the delete icon of whichever layout was inflated.
   */
  @Override
  public void onClick(View v) {
    final StringBuilder sb = new StringBuilder();
    sb.append("Möchten Sie den Mutterpass löschen?");
    AlertFragment mAlertFragment = AlertFragment.newInstance("Mutterpass löschen", sb.toString(), R.drawable.ic_delete_holo_light);
    mAlertFragment.setOnClickListener(new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          // On confirm, the entry is deleted before deleteChanged is called; the fall-through
          // dismisses the dialog for both buttons, and other button values are ignored.
          case DialogInterface.BUTTON_POSITIVE:
            maternityLogHelper.delete(mMternityLogEntity);
            mDeleteListener.deleteChanged();
            // falls through to dismiss the dialog
          case DialogInterface.BUTTON_NEGATIVE:
            dialog.dismiss();
            break;
        }
      }
    });
    mAlertFragment.show(mFragment.getFragmentManager(), "delete baby");
  }

  /**
   * Implemented by the host fragment to react after an entry is deleted.
   */
  public interface DeleteChangedListener {
    void deleteChanged();
  }
}
