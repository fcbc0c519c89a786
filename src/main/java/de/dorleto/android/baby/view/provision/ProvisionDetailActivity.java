/*
 * Hosts the provision detail screen in the single-fragment layout. onCreate binds the
 * ProvisionModel extra through PocketKnife, and on a fresh start it shows ProvisionDetailFragment
 * with a bundle built from that model.
 */
package de.dorleto.android.baby.view.provision;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.ProvisionModel;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class ProvisionDetailActivity extends BaseNavActivity {

    @BindExtra ProvisionModel provisionModel;

    @Override protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override protected void setupComponent(AppComponent appComponent) {

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run after super.onCreate and before showFragment, because provisionModel is
        // only filled once the extra is bound.
        PocketKnife.bindExtras(this);
        // This runs only on a fresh start, since after recreation the fragment manager restores
        // the existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragment(ProvisionDetailFragment.class, "provisionDetail",
                new PocketKnifeBundles().getProvisionDetailBundle(provisionModel));
        }
    }
}
