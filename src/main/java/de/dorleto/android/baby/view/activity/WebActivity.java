/*
 * Shows a WebFragment for the URL given in the launching intent. PocketKnife fills url from the
 * "EXTRA_URL" extra through the intent adapter, and the fragment is added only on a first start.
 */
package de.dorleto.android.baby.view.activity;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.fragment.WebFragment;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class WebActivity extends BaseNavActivity {
    @BindExtra String url;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before url is read below; it throws if the intent lacks the extra.
        PocketKnife.bindExtras(this);

        // Only on a fresh start; after recreation the fragment shown before is expected to come
        // back with the saved state, so it is not added twice.
        if (savedInstanceState == null) {
            showFragment(WebFragment.class,"WebActivity",new PocketKnifeBundles().getWebBundle(url));
        }
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {

    }

    @Override protected int getLayout() {
        return R.layout.activity_single_fragment;
    }
}
