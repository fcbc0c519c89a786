/*
 * Hosts the address detail screen. It reads the required id and controller extras from the
 * launching Intent and places an AddressFinderDetailFragment with those values as arguments. It
 * also builds the ActivityComponent and returns it through getComponent, which the fragment uses
 * to obtain its presenter.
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

public class AddressFinderDetailActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    private ActivityComponent activityComponent;

  @BindExtra String id;

  @BindExtra String controller;

  @Override protected int getLayout() {
    return R.layout.activity_single_fragment;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Has to follow super.onCreate and come before showFragment, because controller and id are
    // read just below. A missing EXTRA_ID or EXTRA_CONTROLLER throws IllegalStateException.
    PocketKnife.bindExtras(this);
    // Adds the fragment only on a first start. On recreation savedInstanceState is non-null and
    // nothing new is added here.
    if (savedInstanceState == null) {
      showFragment(AddressFinderDetailFragment.class, "AdressFinder", new PocketKnifeBundles()
          .getAddressDetailBundle(controller, id));
    }
  }

  /**
   * getComponent returns the component built here, and returns null until this method has run.
   */
  @Override protected void setupComponent(AppComponent appComponent) {
    activityComponent = DaggerActivityComponent.builder()
        .appComponent(appComponent)
        .activityModule(new ActivityModule())
        .build();
  }

  @Override public ActivityComponent getComponent() {
    return activityComponent;
  }
}
