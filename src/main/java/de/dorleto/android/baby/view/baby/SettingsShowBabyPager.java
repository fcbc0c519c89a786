/*
 * Displays one baby's profile card in the settings screen and turns taps on it into bus events or
 * a delete confirmation. The constructor injects dependencies through a Dagger component and
 * inflates the item layout into itself. It then calls setUpInterface, which fills in the name,
 * sign, birth date, avatar and gender-based bubble background and then calls bindView to wire the
 * avatar, edit and delete buttons. Avatar taps post a ChoosePhoto with the pager position, edit
 * taps post UpdateBaby, and a confirmed delete posts DeleteBaby. This class changes no data
 * itself; subscribers on the Otto bus act on the events.
 */
package de.dorleto.android.baby.view.baby;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.events.DeleteBaby;
import de.dorleto.android.baby.events.UpdateBaby;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.fragment.dialog.AlertFragment;

import javax.inject.Inject;

public class SettingsShowBabyPager extends RelativeLayout {

  @Inject
  Bus bus;
  @Inject
  BabyHelper babyHelper;
  @Inject
  CryptoUtil mCryptoUtil;
  @Inject
  Images mImages;

  private BabyEntity mBabyEntity;
  /**
   * Used only to show the delete confirmation AlertFragment.
   */
  private final FragmentManager fragmentManager;
  public ImageView avatarImage;
  /**
   * Index supplied by the caller and echoed back in ChoosePhoto, so a subscriber can tell which
   * page's avatar was tapped.
   */
  int position;

  public SettingsShowBabyPager(Context context, BabyEntity babyEntity, int position, FragmentManager fragmentManager) {
    super(context);
    this.fragmentManager = fragmentManager;
    // Injection must run before setUpInterface, which reads mCryptoUtil, mImages and babyHelper;
    // those fields would still be null if this came later.
    DaggerActivityComponent.builder()
        .appComponent(BabyApplication.getInjectComponent(getContext()))
        .activityModule(new ActivityModule()).build().inject(this);
    this.position = position;
    // With attachToRoot true the layout's views become children of this RelativeLayout, so the
    // findViewById calls in the later methods search them directly.
    LayoutInflater.from(getContext()).inflate(R.layout.settings_show_babys_item, this, true);
    mBabyEntity = babyEntity;
    setUpInterface();
  }

  /**
   * The NewApi suppression covers View.setBackground, which is reached only when SDK_INT is at
   * least JELLY_BEAN (API 16).
   */
  @SuppressLint("NewApi")
  private void setUpInterface() {
    ((TextView) findViewById(R.id.settings_show_baby_name)).setText(mCryptoUtil.decrypt(mBabyEntity.getName()));
    ((TextView) findViewById(R.id.settings_show_baby_zodiac)).setText(mBabyEntity.getSign());
    ((TextView) findViewById(R.id.settings_show_baby_birthdate)).setText(DateFormat.format("dd.MM.yyyy", mBabyEntity.getBirthdate()).toString());

    // Avatar source order: a stored image URI wins and is loaded through Images; otherwise a
    // bitmap looked up by baby id in BabyHelper is used; with neither, the layout's default image
    // stays.
    if (mBabyEntity.getImageUri() != null) {
      mImages.loadBitmap((ImageView) findViewById(R.id.settings_show_baby_avatar), mBabyEntity.getImageUri());
    } else if (babyHelper.getBitmap(mBabyEntity.getId()) != null) {
      Bitmap bitmap = babyHelper.getBitmap(mBabyEntity.getId());
      ((ImageView) findViewById(R.id.settings_show_baby_avatar)).setImageBitmap(bitmap);
    }

    // Kept in a field so bindView can attach the photo-chooser listener to it.
    avatarImage = (ImageView) findViewById(R.id.settings_show_baby_avatar);

    int sdkVersion = Build.VERSION.SDK_INT;

    // A gender value of false selects the baby_w drawable, and true selects baby_m.
    if (!mBabyEntity.getGender()) {
      Drawable babyGirlBackground = getContext().getResources().getDrawable(R.drawable.baby_w);
      // Below API 16 only the deprecated setBackgroundDrawable is available.
      if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
        findViewById(R.id.settings_show_baby_bubble).setBackgroundDrawable(babyGirlBackground);
      } else {
        findViewById(R.id.settings_show_baby_bubble).setBackground(babyGirlBackground);
      }
    } else {
      Drawable babyBoyBackground = getContext().getResources().getDrawable(R.drawable.baby_m);
      if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
        findViewById(R.id.settings_show_baby_bubble).setBackgroundDrawable(babyBoyBackground);
      } else {
        findViewById(R.id.settings_show_baby_bubble).setBackground(babyBoyBackground);
      }
    }
    // Called last so every view it looks up already exists.
    bindView();
  }

  private void bindView() {
    avatarImage.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Subscribers get the entity and this pager's position, for example position 2 for the
        // third page.
        bus.post(new ChoosePhoto(mBabyEntity, position));
      }
    });

    ImageView baby_edit = (ImageView) findViewById(R.id.settings_show_baby_edit);
    baby_edit.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {
        bus.post(new UpdateBaby(mBabyEntity));
      }
    });

    ImageView baby_delete = (ImageView) findViewById(R.id.settings_show_baby_delete);
    // The prompt text is built once at bind time from the decrypted name, so it keeps the name
    // this pager was created with.
    final StringBuilder sb = new StringBuilder();
    sb.append("Möchten Sie ").append(mCryptoUtil.decrypt(mBabyEntity.getName())).append(" löschen?");
    baby_delete.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View arg0) {
        AlertFragment mAlertFragment = AlertFragment.newInstance("Baby löschen", sb.toString(), R.drawable.ic_delete_holo_light);
        mAlertFragment.setOnClickListener(new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // The positive button posts DeleteBaby and then falls into the negative case, so both
            // buttons dismiss the dialog; any other button value does nothing.
            switch (which) {
              case DialogInterface.BUTTON_POSITIVE:
                bus.post(new DeleteBaby(mBabyEntity));
                // falls through to dismiss the dialog
              case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
            }
          }
        });
        // "delete baby" is the fragment tag used for the dialog transaction.
        mAlertFragment.show(fragmentManager, "delete baby");
      }
    });

  }


  /**
   * Bus event carrying the baby whose avatar was tapped and the position given to the pager's
   * constructor.
   */
  public static class ChoosePhoto {
    public int position;
    public BabyEntity babyEntity;

    public ChoosePhoto(BabyEntity mBaby, int p) {
      babyEntity = mBaby;
      position = p;
    }
  }

}
