/*
 * Drawer screen that hosts the vaccination-log page in a single fragment and lets the user add a
 * new log by name. On first creation it shows ShowBabyPageVaccinationLogFragment under the tag
 * "vaccination_log_fragment" with a bundle from PocketKnifeBundles. The add menu item opens a
 * text-input dialog, and its result returns through onFinishEditDialog, which finds the fragment
 * by that same tag and hands it the text. setupComponent builds the ActivityComponent that
 * getComponent exposes to hosted fragments.
 */
package de.dorleto.android.baby.view.vaccination_record;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.fragment.ShowBabyPageVaccinationLogFragment;
import de.dorleto.android.baby.view.fragment.dialog.EditTextDialogFragment;

public class VaccinationLogActivity extends BaseNavActivity implements EditTextDialogFragment.EditNameDialogListener, IHasComponent<ActivityComponent> {
    private ActivityComponent activityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubTitle("Impfpass");
        // Only on first creation; after a recreation the fragment manager restores the existing
        // fragment, and adding it again would put a second one on screen.
        if (savedInstanceState == null) {
            showFragment(ShowBabyPageVaccinationLogFragment.class, "vaccination_log_fragment", new PocketKnifeBundles().getPagerBundle(VaccinationLogListActivity.class.getName(), getString(R.string.empty_baby_vaccination_log)));
        }
    }

    @Override
    public boolean isDrawer() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected void setupComponent(final AppComponent appComponent) {
        // Unlike VaccinationLogListActivity, this builds the module without an activity reference
        // and injects nothing into the activity itself.
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule()).build();
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                // The dialog gets its title and default text through these "title" and
                // "defaultText" keys; DIALOG_USER_INPUT is the id passed to displayDialog with them.
                Bundle args = new Bundle();
                args.putString("title",
                        getString(R.string.add_vaccination_log));
                args.putString("defaultText",
                        getString(R.string.add_maternity_log_name));
                displayDialog(DIALOG_USER_INPUT, args);
                break;
        }
        // Every item, handled or not, still reaches the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFinishEditDialog(String inputText) {
        // The tag must match the one used in onCreate; if no fragment is found, the entered text
        // is discarded.
        ShowBabyPageVaccinationLogFragment fragment = (ShowBabyPageVaccinationLogFragment) getSupportFragmentManager().findFragmentByTag("vaccination_log_fragment");

        if (fragment != null) {
            fragment.addVaccinationLog(inputText);
        }
    }
}
