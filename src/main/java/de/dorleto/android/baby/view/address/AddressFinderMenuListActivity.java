/*
 * Shows the address finder menu screen inside the navigation drawer, with a fixed subtitle, its
 * own layout and no dependency component.
 */
package de.dorleto.android.baby.view.address;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.PocketKnifeIntents;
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

    /**
     * Called by the category entries of the layout: the entry's tag is the backend controller and
     * its text the subtitle of the result list.
     */
    public void openCategory(View view) {
        startActivity(new PocketKnifeIntents(this).getAddressListIntent((String) view.getTag(),
                ((TextView) view).getText().toString()));
    }

}
