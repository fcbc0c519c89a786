/*
 * A drawer activity for the home screen. onCreate binds the intent extras and, on first creation
 * only, places the baby pager fragment and the dates fragment. setupComponent builds an
 * ActivityComponent from the app component and injects babyHelper, and getComponent hands that
 * component out through IHasComponent.
 */
package de.dorleto.android.baby.view.activity;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.fragment.HomeDatesFragment;
import de.dorleto.android.baby.view.fragment.ShowBabysPapgerSmallFragment;

import javax.inject.Inject;

import pocketknife.BindExtra;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;

/**
 * Home screen: small cards of all babies above the next dates.
 */
public class HomeActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    @Inject
    BabyHelper babyHelper;

    /**
     * True when started from the app start (splash or region choice); the drawer starts it
     * without this extra.
     */
    @BindExtra
    @NotRequired
    boolean isFirstStart;

    private ActivityComponent activityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so isFirstStart still holds its default of false during
        // anything the base class does there.
        PocketKnife.bindExtras(this);

        // A restored instance gets its fragments back from the fragment manager, so adding them
        // again would duplicate them.
        if (savedInstanceState == null) {
            // replace clears whatever sits in home_babys_content; the tag lets the pager fragment
            // be found later by findFragmentByTag.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_babys_content, new ShowBabysPapgerSmallFragment(), "show_babys_pager_small_fragement")
                    .commit();
            showFragment(HomeDatesFragment.class, "home_dates_fragment", null);
        }
    }

    @Override
    public boolean isDrawer() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        this.activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule())
                .build();
        this.activityComponent.inject(this);
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }
}
