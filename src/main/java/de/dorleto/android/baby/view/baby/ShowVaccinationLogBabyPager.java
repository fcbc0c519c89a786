/*
 * Builds one selectable baby card for assigning a vaccination log and, when the card is tapped,
 * links that log to the baby. The constructor injects babyHelper, vaccinationLogHelper,
 * mCryptoUtil and mImages and stores the baby, the hosting fragment and the log. It then calls
 * setUpInterface, which inflates the show_babys_item layout, fills in the name, birthday, avatar
 * and gender background, and registers this class as the card's click listener. onClick saves the
 * new baby id on the log, opens the vaccination log list and dismisses the assigning dialog.
 */
package de.dorleto.android.baby.view.baby;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.util.CryptoUtil;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.util.ImageUtility;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.fragment.dialog.AssignVaccinationLogDialogFragment;
import de.dorleto.android.baby.view.vaccination_record.VaccinationLogListFragment;
import de.dorleto.android.baby.view.widget.image.FramedImageView;

import javax.inject.Inject;

/**
 * Shows a baby item; a click assigns the vaccination log to this baby
 */
public class ShowVaccinationLogBabyPager extends LinearLayout implements View.OnClickListener {

    @Inject
    BabyHelper babyHelper;
    @Inject
    VaccinationLogHelper vaccinationLogHelper;
    @Inject
    CryptoUtil mCryptoUtil;
    @Inject
    Images mImages;
    /**
     * Package-private; this is the log that onClick assigns to this baby and hands to the list
     * screen's bundle.
     */
    VaccinationLogEntity vaccinationLogEntity;
    private BabyEntity mBabyEntity;
    /**
     * Hosting fragment; onClick searches its fragment manager for the dialog to close.
     */
    private final Fragment mFragment;


    public ShowVaccinationLogBabyPager(Fragment fragment, BabyEntity babyEntity, VaccinationLogEntity vaccinationLogEntity){

        // The fragment has to be attached, because its activity becomes the context that later
        // code casts to Activity and to BaseNavActivity.
        super(fragment.getActivity());
        // The injected fields must be set before setUpInterface reads them.
        DaggerActivityComponent.builder()
                .appComponent(BabyApplication.getInjectComponent(getContext()))
                .activityModule(new ActivityModule()).build().inject(this);
        mBabyEntity = babyEntity;
        mFragment = fragment;
        this.vaccinationLogEntity = vaccinationLogEntity;
        setUpInterface();
    }


    private void setUpInterface(){

        FontHelper fontHelper = FontHelper.getInstance(getContext());
        // The layout is inflated with this LinearLayout as parent for its layout params but is not
        // attached; addView at the end of the method adds it once.
        View view = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.show_babys_item, this, false);

        ((TextView)view.findViewById(R.id.home_show_baby_name)).setText(mCryptoUtil.decrypt(mBabyEntity.getName()));
        ((TextView)view.findViewById(R.id.home_show_baby_name)).setTypeface(fontHelper.getRoboto());

        ((TextView)view.findViewById(R.id.home_show_baby_birthday)).setText(DateFormat.format("dd.MM.yyyy", mBabyEntity.getBirthdate()).toString());

        ((TextView)view.findViewById(R.id.home_show_babys_name)).setTypeface(fontHelper.getRobotoBold());
        ((TextView)view.findViewById(R.id.home_show_babys_birthdate)).setTypeface(fontHelper.getRobotoBold());

        // With an image URI, mImages loads it. Otherwise, if babyHelper holds a bitmap for the
        // baby's id, that bitmap is scaled to 150 by 150 pixels and set on the avatar view. With
        // neither, the layout's default avatar stays.
        if(mBabyEntity.getImageUri() != null) {
            mImages.loadBitmap(((FramedImageView)view.findViewById(R.id.home_show_baby_avatar)), mBabyEntity.getImageUri());
        } else if (babyHelper.getBitmap(mBabyEntity.getId()) != null){
            mImages.loadBitmap(((FramedImageView) view.findViewById(R.id.home_show_baby_avatar)), mBabyEntity.getImageUri());
            Bitmap bitmap = babyHelper.getBitmap(mBabyEntity.getId());
            ((FramedImageView)view.findViewById(R.id.home_show_baby_avatar)).setImageBitmap(ImageUtility.getResizedBitmap(bitmap, 150,150));
        }

        // A false gender selects the girl background and a true gender selects the boy background.
        if(!mBabyEntity.getGender()){
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.baby_girl_item_background);
            (view.findViewById(R.id.pager_item_home)).setBackgroundDrawable(drawable);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.baby_boy_item_background);
            (view.findViewById(R.id.pager_item_home)).setBackgroundDrawable(drawable);
        }
        // Only the inflated card gets the listener, so taps on the card reach onClick.
        view.setOnClickListener(this);
        addView(view);
    }

    @Override
    public void onClick(View v) {
        // The log is saved with the baby id before the list is opened, so the bundle built from it
        // carries the new assignment. The dialog is then looked up by the tag assignMaternityLog.
        // It must exist under that tag as an AssignVaccinationLogDialogFragment, because a null
        // lookup or a different type would throw.
        vaccinationLogEntity.setBabyId(mBabyEntity.getId());
        vaccinationLogHelper.update(vaccinationLogEntity);
        ((BaseNavActivity)getContext()).showFragment(VaccinationLogListFragment.class, "vaccinationLog", new PocketKnifeBundles().getVaccinationLogListBundle(vaccinationLogEntity));
        ((AssignVaccinationLogDialogFragment)mFragment.getFragmentManager().findFragmentByTag("assignMaternityLog")).dismiss();
    }
}
