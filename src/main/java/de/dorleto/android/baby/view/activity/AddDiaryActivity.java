/*
 * Hosts the screen that adds or edits a diary entry. Dagger injection supplies the camera helper,
 * which is registered as a lifecycle plugin. The intent extras are then bound, and on a fresh
 * start an AddDiaryFragment is shown with a bundle built from those three extras. The activity
 * component built in setupComponent is kept and returned by getComponent.
 */
package de.dorleto.android.baby.view.activity;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.fragment.AddDiaryFragment;
import de.dorleto.android.baby.view.lifecycle.LifecyclePlugin;

import javax.inject.Inject;

import pocketknife.BindExtra;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;

public class AddDiaryActivity extends BaseNavActivity
    implements IHasComponent<ActivityComponent> {

    @Inject CameraHelper mCameraHelper;

    @BindExtra BabyEntity babyEntity;
    /**
     * Stays null when the launch intent carries no diary entity.
     */
    @BindExtra @NotRequired
    DiaryEntity diaryEntity;
    @BindExtra boolean isUpdate;

    private ActivityComponent activityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCameraHelper must already be set here. It is assigned only by the inject call in
        // setupComponent.
        registerPlugins(savedInstanceState, new LifecyclePlugin[]{mCameraHelper});
        PocketKnife.bindExtras(this);
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(AddDiaryFragment.class, "addDiary",
                new PocketKnifeBundles().getAddDiaryBundle(babyEntity,diaryEntity,isUpdate)
            );
        }
    }

    @Override protected int getLayout() { return R.layout.activity_single_fragment; }

    @Override
    protected void setupComponent(AppComponent appComponent) {

        // Builds the activity-scoped component on top of the app component and injects this
        // activity, which fills mCameraHelper.
        this.activityComponent = DaggerActivityComponent.builder()
            .appComponent(appComponent)
            .activityModule(new ActivityModule(this))
            .build();
        this.activityComponent.inject(this);
    }

    @Override public ActivityComponent getComponent() { return activityComponent; }
}
