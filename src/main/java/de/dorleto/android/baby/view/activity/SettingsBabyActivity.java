/*
 * Hosts SettingsBabyFragment for adding or editing a baby. onCreate registers the injected camera
 * helper as a lifecycle plugin, binds the baby and the update flag from the intent, and picks the
 * subtitle. On first creation only, it passes both values to the fragment in a bundle. When
 * AddBabyTask succeeds, a Finished event is posted on the scoped bus.
 */
package de.dorleto.android.baby.view.activity;

import android.os.Bundle;

import com.telly.groundy.annotations.OnSuccess;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.events.Finished;
import de.dorleto.android.baby.resolver.AddBabyTask;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.fragment.SettingsBabyFragment;
import de.dorleto.android.baby.view.lifecycle.LifecyclePlugin;

import javax.inject.Inject;

import pocketknife.BindExtra;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;

/**
 * Hosts the form to add a baby or to edit one. Without extras it adds a new baby.
 */
public class SettingsBabyActivity extends BaseNavActivity
    implements IHasComponent<ActivityComponent> {

    @Inject CameraHelper mCameraHelper;

    @BindExtra @NotRequired
    BabyEntity babyEntity;
    @BindExtra @NotRequired
    boolean isUpdate;

    private ActivityComponent activityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCameraHelper is set only by the inject call in setupComponent, so that call must have
        // run before this line, or a null plugin is registered.
        registerPlugins(savedInstanceState, new LifecyclePlugin[]{mCameraHelper});
        PocketKnife.bindExtras(this);
        // The extras are bound by now: isUpdate true picks the edit title, and false or absent
        // picks the add title.
        setSubTitle(isUpdate ? R.string.settings_baby_edit : R.string.settings_baby);
        // On recreation the fragment manager restores the fragment with its arguments, so it is
        // not added a second time.
        if (savedInstanceState == null) {
            showFragment(SettingsBabyFragment.class, "settingsBaby",
                new PocketKnifeBundles().getSettingsBabyBundle(babyEntity, isUpdate)
            );
        }
    }

    /**
     * Called when AddBabyTask has stored the baby; the form then leaves to the baby list.
     */
    @OnSuccess(AddBabyTask.class)
    public void onAddBabyFinished() {
        getScopedBus().post(new Finished());
    }

    @Override protected int getLayout() { return R.layout.activity_single_fragment; }

    @Override
    protected void setupComponent(AppComponent appComponent) {

        this.activityComponent = DaggerActivityComponent.builder()
            .appComponent(appComponent)
            .activityModule(new ActivityModule(this))
            .build();
        this.activityComponent.inject(this);
    }

    @Override public ActivityComponent getComponent() { return activityComponent; }
}
