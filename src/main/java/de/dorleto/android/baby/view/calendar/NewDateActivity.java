/*
 * Hosts a NewDateFragment in the single-fragment layout and builds the ActivityComponent that the
 * fragment injects itself from.
 */
package de.dorleto.android.baby.view.calendar;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.base.BaseNavActivity;

public class NewDateActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    private ActivityComponent activityComponent;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The null bundle means the fragment starts with no arguments and creates its own empty
        // CalendarEntity.
        showFragment(NewDateFragment.class, "newDate",null);

    }

    @Override protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override protected void setupComponent(AppComponent appComponent) {
        this.activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule())
                .build();
    }

    /**
     * Returned to the fragment's getComponent(ActivityComponent.class) lookup in onAttach; it
     * stays null until setupComponent has run.
     */
    @Override public ActivityComponent getComponent() {
        return activityComponent;
    }
}
