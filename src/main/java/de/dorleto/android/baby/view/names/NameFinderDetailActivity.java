/*
 * Hosts a single fragment that shows one name. The intent extras are bound into nameModel first,
 * then packed into a bundle for the detail fragment, which is added only on first creation.
 */
package de.dorleto.android.baby.view.names;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.NameModel;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class NameFinderDetailActivity extends BaseNavActivity {


  @BindExtra NameModel nameModel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must run before the bundle is built below, or nameModel would still be null.
    PocketKnife.bindExtras(this);

    // On recreation the fragment manager restores the existing fragment, so adding it again would
    // stack a duplicate.
    if (savedInstanceState == null) {
      Bundle b = new PocketKnifeBundles().getNameFinderDetailBundle(nameModel);
      showFragment(NameFinderDetailFragment.class, "NameFinder", b);
    }
  }

  @Override protected int getLayout() {
    return R.layout.activity_single_fragment;
  }

  @Override
  protected void setupComponent(AppComponent appComponent) {

  }

}
