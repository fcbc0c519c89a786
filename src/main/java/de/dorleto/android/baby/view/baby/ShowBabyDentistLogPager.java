/*
 * Shows one dentist-log entry as a card inside a fragment and handles opening and deleting it. The
 * constructor injects dependencies and builds the view for either a general entry (baby id 0) or
 * one tied to a baby. It then binds a tap on the inner bubble to open the dentist log list
 * activity. Last, it requires the host fragment to implement DeleteChangedListener. The delete
 * icon routes to this class's onClick, which asks for confirmation, deletes the entry through
 * DentistLogHelper and then notifies the fragment.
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
import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.fragment.dialog.AlertFragment;

import javax.inject.Inject;

public class ShowBabyDentistLogPager extends RelativeLayout implements View.OnClickListener {

  @Inject
  DentistLogHelper dentistLogHelper;
  @Inject
  BabyHelper babyHelper;
  @Inject
  CryptoUtil mCryptoUtil;
  @Inject
  Images mImages;

  private String mClassName;
  private DentistLogEntity mDentistLogEntity;
  private final Fragment mFragment;

  /**
   * Holds the host fragment itself, cast at the end of the constructor.
   */
  DeleteChangedListener mDeleteListener;

  public ShowBabyDentistLogPager(Fragment fragment, DentistLogEntity dentistLogEntity, String className) {
    // The fragment must be attached, because its activity becomes the view context and is later
    // cast to Activity for inflation.
    super(fragment.getActivity());
    DaggerActivityComponent.builder()
        .appComponent(BabyApplication.getInjectComponent(getContext()))
        .activityModule(new ActivityModule()).build().inject(this);
    mClassName = className;
    mDentistLogEntity = dentistLogEntity;
    mFragment = fragment;
    // setUpInterface must run before bindView, because bindView looks up bubble_inner inside the
    // view added here; called first, it would get null and throw a NullPointerException.
    setUpInterface();
    bindView();
    // The cast runs after the views are built; a fragment that does not implement the interface
    // makes the constructor throw a ClassCastException that names the fragment.
    try {
      mDeleteListener = (DeleteChangedListener) mFragment;
    } catch (ClassCastException e) {
      throw new ClassCastException(mFragment + " must implement DeleteChangedListener");
    }

  }

  private void setUpInterface() {
    // A baby id of 0 marks an entry not linked to a baby, which gets the title-only layout.
    if (mDentistLogEntity.getBabyId() == 0L) {
      // Inflated with attachToRoot false so the inflated root is returned for direct lookups, then
      // attached with addView.
      View mDentistLogMasterView = ((Activity) getContext()).getLayoutInflater().inflate(R.layout.maternity_log_item,
          this, false);
      ((TextView) mDentistLogMasterView.findViewById(R.id.maternity_log_title)).setText(mDentistLogEntity.getTitle());
      mDentistLogMasterView.findViewById(R.id.settings_show_baby_delete).setOnClickListener(this);
      addView(mDentistLogMasterView);
    } else {
      // Linked entries show the baby's decrypted name, sign, birth date as dd.MM.yyyy (for
      // example, 5 March 2015 shows as 05.03.2015), avatar and gender bubble.
      View mDentistLogChildView = ((Activity) getContext()).getLayoutInflater().inflate(
          R.layout.maternity_log_babys_item,
          this, false);
      ((TextView) mDentistLogChildView.findViewById(R.id.settings_show_baby_name)).setText(mCryptoUtil.decrypt(mDentistLogEntity.getBabyEntity().getName()));
      ((TextView) mDentistLogChildView.findViewById(R.id.settings_show_baby_zodiac)).setText(mDentistLogEntity.getBabyEntity().getSign());
      ((TextView) mDentistLogChildView.findViewById(R.id.settings_show_baby_birthdate)).setText(DateFormat.format("dd.MM.yyyy", mDentistLogEntity.getBabyEntity().getBirthdate()).toString());
      mDentistLogChildView.findViewById(R.id.settings_show_baby_delete).setOnClickListener(this);

      // Avatar order: the stored URI first, then the BabyHelper bitmap for the entry's baby id,
      // else the layout default.
      if (mDentistLogEntity.getBabyEntity().getImageUri() != null) {
        mImages.loadBitmap((ImageView) mDentistLogChildView.findViewById(R.id.settings_show_baby_avatar), mDentistLogEntity.getBabyEntity().getImageUri());
      } else if (babyHelper.getBitmap(mDentistLogEntity.getBabyId()) != null) {
        Bitmap bitmap = babyHelper.getBitmap(mDentistLogEntity.getBabyId());
        ((ImageView) mDentistLogChildView.findViewById(R.id.settings_show_baby_avatar)).setImageBitmap(bitmap);
      }

      // A gender value of false selects baby_w and true selects baby_m; setBackgroundDrawable is
      // used at every API level here.
      if (!mDentistLogEntity.getBabyEntity().getGender()) {
        Drawable babyGirlBackground = getContext().getResources().getDrawable(R.drawable.baby_w);
        mDentistLogChildView.findViewById(R.id.settings_show_baby_bubble).setBackgroundDrawable(babyGirlBackground);
      } else {
        Drawable babyBoyBackground = getContext().getResources().getDrawable(R.drawable.baby_m);
        mDentistLogChildView.findViewById(R.id.settings_show_baby_bubble).setBackgroundDrawable(babyBoyBackground);
      }
      addView(mDentistLogChildView);
    }
  }

  private void bindView() {
    View mDentistBubble = findViewById(R.id.bubble_inner);
    mDentistBubble.setOnClickListener(new OnClickListener() {

      @Override
      public void onClick(View v) {
        Intent intent = new PocketKnifeIntents(getContext()).getDentistLogListIntent(mDentistLogEntity);
        // Started through the fragment rather than directly on the activity.
        mFragment.startActivity(intent);
      }
    });
  }

  /**
   * Handles taps on the delete icon of whichever layout was inflated.
   */
  @Override
  public void onClick(View v) {
    final StringBuilder sb = new StringBuilder();
    sb.append("Möchten Sie den Zahnpass löschen?");
    AlertFragment mAlertFragment = AlertFragment.newInstance("Zahnpass löschen", sb.toString(), R.drawable.ic_delete_holo_light);
    mAlertFragment.setOnClickListener(new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          // On confirm, the entry is deleted before deleteChanged is called, so the listener
          // reacts after the change; falling through dismisses the dialog for both buttons.
          case DialogInterface.BUTTON_POSITIVE:
            dentistLogHelper.delete(mDentistLogEntity);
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
