package de.dorleto.android.baby.view.activity;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.base.BaseNavActivity;

public class DoctorsListActivity extends BaseNavActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setSubTitle("Betreuende \u00c4rzte");
  }

  @Override public boolean isDrawer() {
    return true;
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_doctors_list;
  }

  @Override
  protected void setupComponent(AppComponent appComponent) {

  }
}
