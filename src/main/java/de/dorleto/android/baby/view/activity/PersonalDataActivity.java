/*
 * Drawer-enabled screen titled "Persönliche Daten" that hosts PersonalDataFragment in the
 * single-fragment layout. setupComponent builds a Dagger ActivityComponent from the app component
 * and keeps it. The activity then exposes that component through the IHasComponent interface.
 */
package de.dorleto.android.baby.view.activity;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.fragment.PersonalDataFragment;

public class PersonalDataActivity  extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    private ActivityComponent activityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setSubTitle("Persönliche Daten");
        // The fragment is shown under the tag "personalData" on every onCreate; no saved-state
        // check is made here.
        showFragment(PersonalDataFragment.class, "personalData", null);
    }

    @Override
    public boolean isDrawer() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // The ActivityModule is built without a reference to this activity, and the component is
        // not used to inject this activity. Until this runs, getComponent returns null.
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule())
                .build();
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }

}
