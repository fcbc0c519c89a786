/*
 * Shows one vaccination log item in a single-fragment layout. PocketKnife fills the two entity
 * fields from the launching intent's extras. On first creation both entities are packed into the
 * argument bundle of a VaccinationLogDetailFragment tagged "vaccinationLog". The ActivityComponent
 * built in setupComponent is returned by getComponent, which the fragment uses to inject its
 * helper.
 */
package de.dorleto.android.baby.view.vaccination_record;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.dao.VaccinationLogItemEntity;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class VaccinationLogDetailActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {
    private ActivityComponent activityComponent;
    @BindExtra
    VaccinationLogEntity vaccinationLogEntity;
    @BindExtra
    VaccinationLogItemEntity vaccinationLogItemEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if either extra is absent, as the intent adapter shows; it must run before
        // showFragment reads the two fields.
        PocketKnife.bindExtras(this);
        setSubTitle("Impfpass");

        if (savedInstanceState == null) {
            showFragment(VaccinationLogDetailFragment.class, "vaccinationLog", new PocketKnifeBundles().getVaccinationDetailBundle(vaccinationLogEntity, vaccinationLogItemEntity));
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
                .activityModule(new ActivityModule()).build();
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }
}
