/*
 * Shows the items of one dentist log, taken from the launching intent and passed to
 * DentistLogListFragment. The ActivityComponent is built with this activity and injects it right
 * away, which supplies mCameraHelper. onCreate then registers that helper as a lifecycle plugin.
 * mCameraHelper is only set once setupComponent has run, so registerPlugins relies on that call
 * happening within super.onCreate.
 */
package de.dorleto.android.baby.view.dentist;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.DentistLogEntity;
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

public class DentistLogListActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    @BindExtra DentistLogEntity dentistLogEntity;

    @Inject CameraHelper mCameraHelper;
    private ActivityComponent activityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is registered before the extras are bound and the fragment is shown, and
        // savedInstanceState is passed along with it.
        registerPlugins(savedInstanceState, new LifecyclePlugin[]{mCameraHelper});
        PocketKnife.bindExtras(this);
        setSubTitle("Zahnpass");
        // The list fragment is added only on a fresh start. After recreation it is restored with
        // its original bundle.
        if (savedInstanceState == null) {
            showFragment(
                    DentistLogListFragment.class,
                    "dentistDetail",
                    new PocketKnifeBundles().getDentistListBundle(dentistLogEntity));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build();
        activityComponent.inject(this);
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }
}
