/*
 * Hosts the drawer-enabled provision list screen and owns the ActivityComponent that its fragments
 * obtain through IHasComponent. onCreate binds the file and content extras, sets the subtitle and,
 * on a fresh start, shows the root ProvisionListFragment at page 1. Deeper pages are pushed onto
 * the back stack, and a listener resets the navigation icon once that stack empties.
 */
package de.dorleto.android.baby.view.provision;

import android.support.v4.app.FragmentManager;
import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class ProvisionListActivity extends BaseNavActivity
    implements IHasComponent<ActivityComponent> {

    @BindExtra String file;
    @BindExtra String content;

    private ActivityComponent activityComponent;

    @Override protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override public boolean isDrawer() {
        return true;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PocketKnife.bindExtras(this);
        setSubTitle(R.string.provision_title);
        // On recreation the fragments come back from saved state, so if any back-stack pages
        // remain, up navigation is set up again.
        if (savedInstanceState == null) {
            showFragment(ProvisionListFragment.class, "provisionList",
                new PocketKnifeBundles().getProvisionListBundle(file, content, 1));
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            setUpNavigation();
        }
        getSupportFragmentManager().addOnBackStackChangedListener(
            new FragmentManager.OnBackStackChangedListener() {
                public void onBackStackChanged() {
                    // A height of 0 means the root list is showing again, so the navigation icon
                    // is reset.
                    int stackHeight = getSupportFragmentManager().getBackStackEntryCount();
                    if (stackHeight == 0) {
                        setNavigationIcon();
                    }
                }
            });
    }

    @Override protected void setupComponent(AppComponent appComponent) {
        // Builds the activity component from the app component, and getComponent returns null
        // until this assignment has run.
        activityComponent = DaggerActivityComponent.builder()
            .appComponent(appComponent)
            .activityModule(new ActivityModule())
            .build();
    }

    @Override public ActivityComponent getComponent() {
        return activityComponent;
    }
}
