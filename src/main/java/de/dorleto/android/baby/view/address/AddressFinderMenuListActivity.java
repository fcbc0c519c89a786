/*
 * Shows the address finder menu screen inside the navigation drawer, with a fixed subtitle, its
 * own layout and no dependency component.
 */
package de.dorleto.android.baby.view.address;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.base.BaseNavActivity;

public class AddressFinderMenuListActivity extends BaseNavActivity {


    /**
     * Left empty: unlike AddressFinderListActivity, no ActivityComponent is built here.
     */
    @Override
    protected void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubTitle("Adressenfinder");
    }

    @Override
    public boolean isDrawer() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_finder_list;
    }

}
