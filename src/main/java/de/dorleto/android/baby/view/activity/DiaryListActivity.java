/*
 * Shows the diary list for one baby. It binds the required BabyEntity extra and chooses the
 * subtitle from the stored state preference. On a fresh start it shows a DiaryListFragment with a
 * bundle built from that baby. A component is built on the app component and exposed through
 * getComponent.
 */
package de.dorleto.android.baby.view.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.fragment.DiaryListFragment;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class DiaryListActivity extends BaseNavActivity
    implements IHasComponent<ActivityComponent> {

  @BindExtra  BabyEntity babyEntity;

  private ActivityComponent activityComponent;



  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before showFragment, because the fragment bundle is built from babyEntity.
    PocketKnife.bindExtras(this);

    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);

    // Same rule as DiaryBabyActivity: only a stored "Bayern" selects diary_title; an empty or
    // other value selects diary_normal_title.
    if ( settings.getString(getString(R.string.BundeslaenderKey),"").equals("Bayern"))
      setSubTitle(getString(R.string.diary_title));
    else
      setSubTitle(getString(R.string.diary_normal_title));

    // Skipped on recreation so the restored fragment is not added twice.
    if (savedInstanceState == null) {
      showFragment(DiaryListFragment.class, "diaryList", new PocketKnifeBundles().getDiaryListBundle(babyEntity));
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

  @Override
  public ActivityComponent getComponent() {
    return activityComponent;
  }
}
