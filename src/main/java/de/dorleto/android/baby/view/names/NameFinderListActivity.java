/*
 * Shows the name search list with two spinner filters, gender and starting letter, and opens the
 * detail screen when a list item is picked. Spinner selections are written straight into the list
 * fragment found under the "namesFinder" tag, which then reloads. A flag set on the first user
 * interaction keeps the selection callbacks that Android fires when the adapters are attached from
 * triggering reloads. The activity also builds and exposes the Dagger ActivityComponent that the
 * fragment injects itself from.
 */
package de.dorleto.android.baby.view.names;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.NameModel;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.CustomSpinnerAdapter;
import de.dorleto.android.baby.view.base.BaseNavActivity;

public class NameFinderListActivity extends BaseNavActivity implements NameFinderListFragment.NameListEventsCallback,
                                                                       IHasComponent<ActivityComponent> {

  @Bind(R.id.secondary_filter_spinner_1) Spinner gender;
  @Bind(R.id.secondary_filter_spinner_2) Spinner alphabet;

  NameFinderDetailFragment mFragment;

  private ActivityComponent activityComponent;
  /**
   * Stays false until onUserInteraction runs, so the initial onItemSelected calls that happen
   * before any touch are ignored and the fragment keeps its default filters.
   */
  private boolean userIsInteracting;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    ActionBar actionBar = getSupportActionBar();

    actionBar.setSubtitle(getString(R.string.name_finder_title));
    // The list fragment is created only on first start; after a rotation the fragment manager
    // restores the tagged fragment.
    if (savedInstanceState == null) {

      // create base list fragment
      showFragment(NameFinderListFragment.class, "namesFinder", null);
    }

    CustomSpinnerAdapter spinnerAlphabet = new CustomSpinnerAdapter(this, 0, getResources().getStringArray(R.array.alphabet));
    alphabet.setAdapter(spinnerAlphabet);

    CustomSpinnerAdapter spinnerGender = new CustomSpinnerAdapter(this, 0, getResources().getStringArray(R.array.array_gender));
    gender.setAdapter(spinnerGender);

    alphabet.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (userIsInteracting) {
          // The tag must match the one passed to showFragment above; if no fragment is attached
          // yet, the selection is dropped.
          if (getSupportFragmentManager().findFragmentByTag("namesFinder") != null) {
            NameFinderListFragment fragment = (NameFinderListFragment) getSupportFragmentManager().findFragmentByTag("namesFinder");
            // The selected item's string is passed on as is and becomes the letter filter that the
            // next loadData sends to the presenter.
            fragment.alphabet = alphabet.getSelectedItem().toString();
            fragment.onRefresh();
          }
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String genderWomanMen;
        if (userIsInteracting) {
          // Position 0 maps to the male value, and any other position, for example 1, maps to the
          // female value.
          if (position == 0) {
            genderWomanMen = "männlich";
          } else {
            genderWomanMen = "weiblich";
          }

          if (getSupportFragmentManager().findFragmentByTag("namesFinder") != null) {
            NameFinderListFragment fragment = (NameFinderListFragment) getSupportFragmentManager().findFragmentByTag("namesFinder");
            fragment.genderWomanMen = genderWomanMen;
            // onRefresh reloads with pullToRefresh set to true, so the swipe indicator is shown
            // during the reload.
            fragment.onRefresh();
          }
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
  }

  @Override public boolean isDrawer() {
    return true;
  }

  /**
   * Android calls this on any touch, key or trackball event; once the flag is set it is never
   * reset.
   */
  @Override public void onUserInteraction() {
    super.onUserInteraction();
    userIsInteracting = true;

  }

  @Override protected int getLayout() {
    return R.layout.activity_name_finder_fragment;
  }

  /**
   * getComponent returns null until this has run, so the fragment can inject itself only after
   * this method has been called.
   */
  @Override protected void setupComponent(AppComponent appComponent) {
    activityComponent = DaggerActivityComponent.builder()
                                               .appComponent(appComponent)
                                               .activityModule(new ActivityModule())
                                               .build();
  }

  /**
   * Called from the list fragment's item click. It starts the detail activity with the model as an
   * extra, which the detail activity's intent adapter requires.
   */
  @Override public void onListItemSelected(NameModel nameModel) {
    Intent i = new PocketKnifeIntents(this).getFinderDetailIntent(nameModel);
    startActivity(i);
  }

  @Override public ActivityComponent getComponent() {
    return activityComponent;
  }
}
