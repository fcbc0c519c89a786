/*
 * Hosts the fragment that lists dentist log records and lets the user add one through an
 * options-menu item. The add item opens a text-entry dialog through displayDialog. When the dialog
 * reports back through onFinishEditDialog, the entered name goes to the fragment found under the
 * tag "pageDentist_fragment", so that tag must match the one used in onCreate. The activity also
 * builds and exposes an ActivityComponent so its fragments can obtain dependencies.
 */
package de.dorleto.android.baby.view.dentist;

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
import de.dorleto.android.baby.view.fragment.ShowBabyPageDentistLogFragment;
import de.dorleto.android.baby.view.fragment.dialog.EditTextDialogFragment;

public class DentistLogActivity extends BaseNavActivity implements EditTextDialogFragment.EditNameDialogListener, IHasComponent<ActivityComponent> {
    private ActivityComponent activityComponent;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubTitle("Zahnpass");
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it under the same tag, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // The fragment receives the class name of DentistLogListActivity and the empty-list
            // text through this bundle rather than through fields.
            showFragment(ShowBabyPageDentistLogFragment.class, "pageDentist_fragment",
                    new PocketKnifeBundles().getPagerBundle(DentistLogListActivity.class.getName(), getString(R.string.empty_baby_dentist_log)));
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
    protected void setupComponent(AppComponent appComponent) {
        // The component is stored but does not inject this activity. getComponent returns null
        // until this method has run.
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule())
                .build();
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both branches reach the super call, so the base class still sees every selection. The
        // dialog gets its title and prefilled text through the bundle keys "title" and
        // "defaultText".
        switch (item.getItemId()) {
            case R.id.menu_add:
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.add_dentist_log));
                bundle.putString("defaultText", getString(R.string.add_maternity_log_name));
                displayDialog(DIALOG_USER_INPUT, bundle);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFinishEditDialog(String inputText) {
        // The lookup returns null if no fragment is attached under that tag, and then the typed
        // text is dropped without an error.
        ShowBabyPageDentistLogFragment fragment = (ShowBabyPageDentistLogFragment) getSupportFragmentManager().findFragmentByTag("pageDentist_fragment");
        if (fragment != null) {
            fragment.addDentistLog(inputText);
        }
    }
}
