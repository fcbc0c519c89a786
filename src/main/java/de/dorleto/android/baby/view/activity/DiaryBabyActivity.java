/*
 * Diary screen that picks its subtitle and empty-list text from the stored state preference. On a
 * fresh start it shows a ShowBabyPagerFragment configured with DiaryListActivity's class name and
 * that text. The preference key is the same one BundeslaenderActivity writes.
 */
package de.dorleto.android.baby.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.fragment.ShowBabyPagerFragment;

public class DiaryBabyActivity extends BaseNavActivity
  implements IHasComponent<ActivityComponent> {

  private ActivityComponent activityComponent;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

    String text;
    // Only the exact stored value "Bayern" selects diary_title and empty_baby_diary. A missing
    // preference reads as the empty default and, like any other state, gets the normal strings.
    // For example, a stored "Berlin" gives diary_normal_title.
    if ( settings.getString(getString(R.string.BundeslaenderKey),"").equals("Bayern")) {
      setSubTitle(getString(R.string.diary_title));
      text = getString(R.string.empty_baby_diary);
    }
    else {
      setSubTitle(getString(R.string.diary_normal_title));
      text = getString(R.string.empty_normal_baby_diary);
    }
    if (savedInstanceState == null) {
      // The pager gets DiaryListActivity's fully qualified class name as a String inside its
      // bundle.
      showFragment(ShowBabyPagerFragment.class,"diary",
          new PocketKnifeBundles().getPagerBundle(DiaryListActivity.class.getName(),text)
      );
    }
  }

  @Override public boolean isDrawer() {
    return true;
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_single_fragment;
  }

  @Override
  protected void setupComponent(AppComponent appComponent) {
    // The component is only stored for getComponent, so children can reach it through
    // IHasComponent.
    this.activityComponent = DaggerActivityComponent.builder()
      .appComponent(appComponent)
      .activityModule(new ActivityModule())
      .build();

  }

  @Override
  public ActivityComponent getComponent() {
    return activityComponent;
  }
}
