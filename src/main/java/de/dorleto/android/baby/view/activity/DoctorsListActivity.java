package de.dorleto.android.baby.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.PocketKnifeIntents;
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

  /**
   * android:onClick of the doctor entries in activity_doctors_list: each entry is a TextView
   * whose tag is the doctor's id and whose text is the title of the doctor screen.
   */
  public void openDoctor(View view) {
    startActivity(new PocketKnifeIntents(this).getDoctorIntent(
        Integer.parseInt((String) view.getTag()), ((TextView) view).getText().toString()));
  }
}
