/*
 * Shows the item list of one maternity log, which is passed in the launching intent, inside a
 * single-fragment layout. setupComponent builds this activity's Dagger component on top of the app
 * component and injects mCameraHelper. onCreate then registers that helper as a lifecycle plugin,
 * binds the intent extra and, on first creation only, adds MaternityLogListFragment with an
 * argument bundle built from the log. getComponent exposes the same component so hosted fragments
 * can inject themselves from it.
 */
package de.dorleto.android.baby.view.maternity;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.lifecycle.LifecyclePlugin;

import javax.inject.Inject;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class MaternityLogListActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    private ActivityComponent activityComponent;
    @BindExtra MaternityLogEntity maternityLogEntity;
    @Inject CameraHelper mCameraHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCameraHelper must already be injected here, because it is handed to the base class as a
        // lifecycle plugin.
        registerPlugins(savedInstanceState, new LifecyclePlugin[]{mCameraHelper});
        // Throws IllegalStateException when the intent lacks EXTRA_MATERNITY_LOG_ENTITY, so this
        // activity can only be started with a log attached.
        PocketKnife.bindExtras(this);
        setSubTitle("Mutterpassinhalte");

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second list on top.
        if (savedInstanceState == null) {
            showFragment(MaternityLogListFragment.class,"maternityLog",
                    new PocketKnifeBundles().getMaternityListBundle(maternityLogEntity));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected void setupComponent(AppComponent parentComp) {
        // The ActivityModule receives this activity, so objects it provides are tied to this
        // instance and are rebuilt with each new activity.
        activityComponent = DaggerActivityComponent.builder().appComponent(parentComp).activityModule(
                new ActivityModule(this)).build();
        activityComponent.inject(this);
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }
}
