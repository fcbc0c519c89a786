/*
 * Navigation-drawer activity that hosts one pager fragment listing maternity logs and lets the
 * user add a new log by name. The add menu item opens a text-entry dialog. The entered text comes
 * back through onFinishEditDialog, which finds the hosted fragment by its tag and passes the text
 * to addMaternityLog. setupComponent builds the ActivityComponent that getComponent returns to
 * injected children.
 */
package de.dorleto.android.baby.view.maternity;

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
import de.dorleto.android.baby.view.fragment.ShowBabyPagerMaternityLogFragment;
import de.dorleto.android.baby.view.fragment.dialog.EditTextDialogFragment;

public class MaternityLogActivity extends BaseNavActivity implements EditTextDialogFragment.EditNameDialogListener, IHasComponent<ActivityComponent> {
    private ActivityComponent activityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubTitle("Mutterpassinhalte");
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // itself. The tag must match the one looked up in onFinishEditDialog.
        if (savedInstanceState == null) {
            showFragment(ShowBabyPagerMaternityLogFragment.class, "maternity_log_fragment",
                    new PocketKnifeBundles().getPagerBundle(
                            MaternityLogListActivity.class.getName(),
                            getString(R.string.empty_baby_maternity_log)));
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
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule())
                .build();
    }

    @Override
    public ActivityComponent getComponent() {
        // Null until setupComponent has run.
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
        switch (item.getItemId()) {
            case R.id.menu_add:
                // The bundle carries the dialog's title and prefilled text under the keys "title"
                // and "defaultText". DIALOG_USER_INPUT is the id passed to displayDialog with them.
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.add_maternity_log));
                bundle.putString("defaultText", getString(R.string.add_maternity_log_name));
                displayDialog(DIALOG_USER_INPUT, bundle);
                break;
        }
        // Even for the add item, the superclass result is returned, not a fixed true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFinishEditDialog(String inputText) {
        ShowBabyPagerMaternityLogFragment fragment = (ShowBabyPagerMaternityLogFragment) getSupportFragmentManager().findFragmentByTag("maternity_log_fragment");
        // If no fragment is registered under the tag, the entered text is dropped.
        if (fragment != null) {
            fragment.addMaternityLog(inputText);
        }
    }
}
