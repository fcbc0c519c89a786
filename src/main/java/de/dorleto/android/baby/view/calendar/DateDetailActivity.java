/*
 * Hosts a single DateDetailFragment for one calendar entry. onCreate binds the CalendarEntity from
 * the launching intent and hands it on through the fragment's argument bundle. The
 * ActivityComponent built in setupComponent is what getComponent returns, and the fragment reaches
 * it from onAttach to inject itself.
 */
package de.dorleto.android.baby.view.calendar;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.CalendarEntity;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class DateDetailActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    private ActivityComponent activityComponent;

    @BindExtra CalendarEntity calendarEntity;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This throws if the intent lacks the EXTRA_CALENDAR_ENTITY extra, so every caller must
        // put it.
        PocketKnife.bindExtras(this);

        // On recreation the fragment manager restores the fragment itself, so the fragment is
        // added only on a first start.
        if (savedInstanceState == null) {
            showFragment(DateDetailFragment.class, "dateDetail",
                    new PocketKnifeBundles().getDateDetailBundle(calendarEntity));
        }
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

    @Override public ActivityComponent getComponent() {
        return activityComponent;
    }
}
