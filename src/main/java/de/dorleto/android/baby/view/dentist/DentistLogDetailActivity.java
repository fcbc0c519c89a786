/*
 * Opens the detail view of one dentist log item. It reads the item and its parent log from the
 * launching intent and passes both to DentistLogDetailFragment as arguments. The intent must carry
 * both extras, otherwise bindExtras throws IllegalStateException inside onCreate. The activity
 * also builds the ActivityComponent that the fragment asks for when it injects its helper.
 */
package de.dorleto.android.baby.view.dentist;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.dao.DentistLogItemEntity;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class DentistLogDetailActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    @BindExtra
    DentistLogEntity dentistLogEntity;
    @BindExtra DentistLogItemEntity dentistLogItemEntity;

    private ActivityComponent activityComponent;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the showFragment call below, which reads both fields. Until
        // this line they are null.
        PocketKnife.bindExtras(this);
        setSubTitle("Zahnpass");
        // On recreation the existing fragment keeps its own argument bundle, so it is not added
        // again.
        if (savedInstanceState == null) {
            showFragment(
                    DentistLogDetailFragment.class,
                    "dentistDetail",
                    new PocketKnifeBundles().getDentistDetailBundle(dentistLogItemEntity, dentistLogEntity));
        }
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule())
                .build();
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_fragment;
    }
}
