/*
 * Builds a card for one baby that shows the decrypted name, the sign, the birth date as
 * dd.MM.yyyy, an avatar and a background chosen by gender. Tapping the card's bubble posts a
 * StartActivityEvent carrying the entity on the Otto bus. The constructor must run its steps in
 * order: inject the dependencies, inflate the layout into this view, store the entity, then fill
 * the views and bind the click. Both setUpInterface and bindView read injected fields and look up
 * inflated children, so they fail if either earlier step has not run.
 */
package de.dorleto.android.baby.view.baby;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.event.StartActivityEvent;

import javax.inject.Inject;

public class ShowBabyPager extends RelativeLayout {

  @Inject
  BabyHelper babyHelper;

  @Inject
  Bus bus;
  @Inject
  CryptoUtil mCryptoUtil;
  @Inject
  Picasso mPicasso;
  @Inject
  ExternalStorageManager mExternalStorageManager;
  @Inject
  Images mImages;

  /**
   * The entity the card shows; setUpInterface reads it and the click handler posts it.
   */
  private BabyEntity mBabyEntity;

  public ShowBabyPager(Context context, BabyEntity babyEntity) {
    super(context);
    // Each pager builds its own ActivityComponent from the application component and injects
    // itself; this has to come before setUpInterface, which uses mCryptoUtil, mImages and
    // babyHelper.
    DaggerActivityComponent.builder()
        .appComponent(BabyApplication.getInjectComponent(getContext()))
        .activityModule(new ActivityModule())
        .build()
        .inject(this);
    // With attachToRoot set to true, the layout's children become children of this view, so the
    // plain findViewById calls below can find them.
    LayoutInflater.from(context).inflate(R.layout.diary_babys_item, this, true);
    mBabyEntity = babyEntity;
    setUpInterface();
    bindView();
  }

  private void setUpInterface() {
    ((TextView) findViewById(R.id.settings_show_baby_name)).setText(
        mCryptoUtil.decrypt(mBabyEntity.getName()));
    ((TextView) findViewById(R.id.settings_show_baby_zodiac)).setText(mBabyEntity.getSign());
    ((TextView) findViewById(R.id.settings_show_baby_birthdate)).setText(
        DateFormat.format("dd.MM.yyyy", mBabyEntity.getBirthdate()).toString());
    // Avatar precedence: a stored image URI is loaded through Images; if there is none, a bitmap
    // from BabyHelper for the baby's id is used; if that is null too, the ImageView keeps whatever
    // its layout sets.
    if (mBabyEntity.getImageUri() != null) {
      mImages.loadBitmap((ImageView) findViewById(R.id.settings_show_baby_avatar),
          mBabyEntity.getImageUri());
    } else {
      if (babyHelper.getBitmap(mBabyEntity.getId()) != null) {
        Bitmap bitmap = babyHelper.getBitmap(mBabyEntity.getId());
        ((ImageView) findViewById(R.id.settings_show_baby_avatar)).setImageBitmap(bitmap);
      }
    }
    // A gender of false selects baby_w for the bubble background and true selects baby_m.
    if (!mBabyEntity.getGender()) {
      Drawable image = getContext().getResources().getDrawable(R.drawable.baby_w);
      findViewById(R.id.settings_show_baby_bubble).setBackgroundDrawable(image);
    } else {
      Drawable image = getContext().getResources().getDrawable(R.drawable.baby_m);
      findViewById(R.id.settings_show_baby_bubble).setBackgroundDrawable(image);
    }
  }

  private void bindView() {
    // The cast assumes settings_show_baby_bubble in diary_babys_item is a RelativeLayout; any
    // other type throws ClassCastException here.
    RelativeLayout v = (RelativeLayout) findViewById(R.id.settings_show_baby_bubble);
    v.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The event carries mBabyEntity as it is at tap time, and only bus subscribers react to
        // it.
        bus.post(new StartActivityEvent(mBabyEntity));
      }
    });
  }
}
