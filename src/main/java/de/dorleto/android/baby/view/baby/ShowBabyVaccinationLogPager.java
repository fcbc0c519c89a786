/*
 * Shows one vaccination log as a list item with a delete button. If the log has no baby (id 0) the
 * item shows the log title; otherwise it shows the assigned baby's card with name, sign, birth
 * date, avatar and a gender background. Tapping the inner bubble opens the vaccination log list
 * for this entry. Tapping delete opens a confirmation AlertFragment, and confirming deletes the
 * log through VaccinationLogHelper and then calls the host fragment's DeleteChangedListener. The
 * host fragment has to be attached to an Activity and has to implement DeleteChangedListener, or
 * the constructor throws.
 */
package de.dorleto.android.baby.view.baby;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.fragment.dialog.AlertFragment;

import javax.inject.Inject;

public class ShowBabyVaccinationLogPager extends RelativeLayout implements View.OnClickListener {

  @Inject
  VaccinationLogHelper vaccinationLogHelper;

  /**
   * Not injected; it is filled from the host fragment at the end of the constructor and called
   * after a confirmed delete.
   */
  DeleteChangedListener mDeleteListener;
  @Inject
  BabyHelper babyHelper;
  @Inject
  CryptoUtil mCryptoUtil;
  @Inject
  Images mImages;

  private final Fragment mFragment;
  private VaccinationLogEntity mVaccinationLogEntity;
  /**
   * Stored from the constructor argument.
   */
  private String mClassName;

  public ShowBabyVaccinationLogPager(Fragment fragment, VaccinationLogEntity entity,
      String className) {
    // The fragment must already be attached, because getActivity() supplies the context, and
    // setUpInterface later casts that context to Activity.
    super(fragment.getActivity());
    DaggerActivityComponent.builder()
        .appComponent(BabyApplication.getInjectComponent(getContext()))
        .activityModule(new ActivityModule())
        .build()
        .inject(this);
    // The fields are assigned before setUpInterface and bindView, which both read the entity and
    // the fragment.
    mClassName = className;
    mVaccinationLogEntity = entity;
    mFragment = fragment;
    setUpInterface();
    // bindView looks up bubble_inner among the views added by setUpInterface; if the chosen layout
    // lacks it, findViewById returns null and setOnClickListener throws.
    bindView();
    // The listener cast runs only after the views are built; on failure the exception is rethrown
    // with a message that names the fragment.
    try {
      mDeleteListener = (DeleteChangedListener) mFragment;
    } catch (ClassCastException e) {
      throw new ClassCastException(mFragment + " must implement DeleteChangedListener");
    }
  }

  /**
   * Callback the host fragment implements to be told that a log was deleted.
   */
  public interface DeleteChangedListener {
    void deleteChanged();
  }

  private void setUpInterface() {
    // A baby id of 0 selects the title-only layout; any other id selects the baby card, which
    // expects getBabyEntity() to return an entity.
    if (mVaccinationLogEntity.getBabyId() == 0) {
      LayoutInflater inflator =
          ((Activity) getContext()).getLayoutInflater();
      // Inflated with attachToRoot set to false and then added explicitly by addView, so only one
      // child view holds the content.
      View view = inflator.inflate(R.layout.maternity_log_item, this, false);
      ((TextView) view.findViewById(R.id.maternity_log_title)).setText(
          mVaccinationLogEntity.getTitle());
      // In both layouts the delete button routes to this class's onClick(View).
      view.findViewById(R.id.settings_show_baby_delete).setOnClickListener(this);
      addView(view);
    } else {

      LayoutInflater inflator =
          ((Activity) getContext()).getLayoutInflater();
      View view = inflator.inflate(R.layout.maternity_log_babys_item, this, false);
      ((TextView) view.findViewById(R.id.settings_show_baby_name)).setText(
          mCryptoUtil.decrypt(mVaccinationLogEntity.getBabyEntity().getName()));
      ((TextView) view.findViewById(R.id.settings_show_baby_zodiac)).setText(
          mVaccinationLogEntity.getBabyEntity().getSign());
      ((TextView) view.findViewById(R.id.settings_show_baby_birthdate)).setText(
          DateFormat.format("dd.MM.yyyy", mVaccinationLogEntity.getBabyEntity().getBirthdate())
              .toString());
      view.findViewById(R.id.settings_show_baby_delete).setOnClickListener(this);
      // Same avatar precedence as the other cards: the URI first, then the BabyHelper bitmap for
      // the log's baby id, otherwise the layout default.
      if (mVaccinationLogEntity.getBabyEntity().getImageUri() != null) {
        mImages.loadBitmap((ImageView) view.findViewById(R.id.settings_show_baby_avatar),
            mVaccinationLogEntity.getBabyEntity().getImageUri());
      } else {
        if (babyHelper.getBitmap(mVaccinationLogEntity.getBabyId()) != null) {
          Bitmap bitmap = babyHelper.getBitmap(mVaccinationLogEntity.getBabyId());
          ((ImageView) view.findViewById(R.id.settings_show_baby_avatar)).setImageBitmap(bitmap);
        }
      }
      // A gender of false selects baby_w, and true selects baby_m.
      if (!mVaccinationLogEntity.getBabyEntity().getGender()) {
        Drawable image = getContext().getResources().getDrawable(R.drawable.baby_w);
        view.findViewById(R.id.settings_show_baby_bubble).setBackgroundDrawable(image);
      } else {
        Drawable image = getContext().getResources().getDrawable(R.drawable.baby_m);
        view.findViewById(R.id.settings_show_baby_bubble).setBackgroundDrawable(image);
      }
      addView(view);
    }
  }

  private void bindView() {
    // The lookup searches the single child added above.
    View bubble = findViewById(R.id.bubble_inner);
    bubble.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The intent is built and started at click time, so it uses the fragment's current
        // activity.
        Intent i = new PocketKnifeIntents(getContext()).getVaccinationLogListIntent(
            mVaccinationLogEntity);
        mFragment.getActivity().startActivity(i);
      }
    });
  }

  @Override
  public void onClick(View v) {
    // show Alert here
    AlertFragment af =
        AlertFragment.newInstance("Impfpass löschen", "Möchten Sie den Impfpass löschen?",
            R.drawable.ic_delete_holo_light);
    // The dialog's button handler decides whether the log is deleted.
    af.setOnClickListener(new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          // This case has no break, so after deleting it falls into BUTTON_NEGATIVE: both buttons
          // dismiss the dialog, but only the positive one deletes.
          case Dialog.BUTTON_POSITIVE: {
            // Positive button
            // Delete Log, then fall through to dismiss
            vaccinationLogHelper.delete(mVaccinationLogEntity);
            // Runs after delete returns, so the host is notified only once the helper has handled
            // the removal.
            mDeleteListener.deleteChanged();
          }
          case Dialog.BUTTON_NEGATIVE: {
            dialog.dismiss();
            break;
          }
          // Any other button id does nothing and leaves the dialog open.
          default:
            break;
        }
      }
    });
    // The dialog is shown on the fragment's own FragmentManager under the tag "delete baby".
    af.show(mFragment.getFragmentManager(), "delete baby");
  }
}
