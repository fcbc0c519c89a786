/*
 * Hosts the address list screen. It reads a title and a controller string from the launching
 * intent. On first creation it shows AddressFinderListFragment with that controller. It also
 * builds an ActivityComponent from the app component, which the fragment can fetch through
 * getComponent. Both extras are required, and a missing one fails inside PocketKnife.bindExtras.
 */
package de.dorleto.android.baby.view.address;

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

public class AddressFinderListActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    @BindExtra
    String title;

    @BindExtra
    String controller;

    private ActivityComponent activityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before the fragment bundle is built, because
        // controller is read on the next lines.
        PocketKnife.bindExtras(this);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            showFragment(AddressFinderListFragment.class, "AddressList", new PocketKnifeBundles().getAddressListBundle(controller));
            setSubTitle(title);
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
                .activityModule(new ActivityModule())
                .build();
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }
}
