/*
 * Hosts VaccinationLogListFragment for the one log passed as an intent extra, with CameraHelper
 * registered as a lifecycle plugin. setupComponent builds the ActivityComponent with an
 * ActivityModule that holds this activity, then injects the activity, which supplies
 * mCameraHelper. onCreate binds the extra and, on first creation only, adds the fragment under the
 * tag "vaccinationList" with a bundle that carries the log.
 */
package de.dorleto.android.baby.view.vaccination_record;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.VaccinationLogEntity;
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

public class VaccinationLogListActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    private ActivityComponent activityComponent;
    @BindExtra
    VaccinationLogEntity vaccinationLogEntity;
    @Inject
    CameraHelper mCameraHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the plugin list over together with the saved state; mCameraHelper must already be
        // injected here, and setupComponent's inject call is what sets it.
        registerPlugins(savedInstanceState, new LifecyclePlugin[]{mCameraHelper});
        // Throws if the log extra is missing, and it must run before showFragment reads
        // vaccinationLogEntity.
        PocketKnife.bindExtras(this);
        setSubTitle("Impfpass");
        if (savedInstanceState == null) {
            showFragment(VaccinationLogListFragment.class, "vaccinationList", new PocketKnifeBundles().getVaccinationLogListBundle(vaccinationLogEntity));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected void setupComponent(final AppComponent appComponent) {
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this)).build();

        // Fills mCameraHelper through VaccinationLogListActivity_MembersInjector.
        activityComponent.inject(this);

    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }
}
