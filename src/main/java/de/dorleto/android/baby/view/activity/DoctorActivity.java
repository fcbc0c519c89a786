/*
 * Shows one doctor's details. The bound title becomes the subtitle, and the numeric id goes into
 * the bundle of a DoctorFragment shown on a fresh start. DoctorsListActivity.openDoctor launches
 * it, parsing the id from the tapped view's tag.
 */
package de.dorleto.android.baby.view.activity;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.fragment.DoctorFragment;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class DoctorActivity extends BaseNavActivity
  implements IHasComponent<ActivityComponent> {

  @BindExtra String title;
  @BindExtra int id;

  private ActivityComponent activityComponent;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both extras must be bound before setSubTitle and the bundle use them.
    PocketKnife.bindExtras(this);
    setSubTitle(title);
    // On recreation the existing DoctorFragment is restored, so it is only added when there is no
    // saved state.
    if ( savedInstanceState == null ) {
      showFragment(DoctorFragment.class,"doctorFragment",
          new PocketKnifeBundles().getDoctorBundle(id));
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_single_fragment;
  }

  @Override
  protected void setupComponent(AppComponent appComponent) {
    this.activityComponent = DaggerActivityComponent.builder()
      .appComponent(appComponent)
      .activityModule(new ActivityModule())
      .build();
  }

  @Override public ActivityComponent getComponent() {
    return activityComponent;
  }
}
