/*
 * Drawer screen that lists babies through SettingsShowBabyFragment and offers an add menu item
 * that opens SettingsBabyActivity. setupComponent builds the Dagger component and injects
 * mCameraHelper, which onCreate registers as a lifecycle plugin. Groundy callbacks for
 * DeleteBabyTask post ProgressWheel events on the scoped Otto bus when the task starts and when it
 * succeeds. The activity's own @Subscribe method turns those events into the title-bar progress
 * spinner. Success also posts RefreshViewPager.
 */
package de.dorleto.android.baby.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import com.squareup.otto.Subscribe;
import com.telly.groundy.annotations.OnStart;
import com.telly.groundy.annotations.OnSuccess;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.events.ProgressWheel;
import de.dorleto.android.baby.resolver.DeleteBabyTask;
import de.dorleto.android.baby.view.CameraHelper;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.event.RefreshViewPager;
import de.dorleto.android.baby.view.fragment.SettingsShowBabyFragment;
import de.dorleto.android.baby.view.lifecycle.LifecyclePlugin;

import javax.inject.Inject;

public class ShowBabyActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    private ActivityComponent activityComponent;

    /**
     * Filled by activityComponent.inject(this); registerPlugins reads it right after
     * super.onCreate, so injection must be done by then.
     */
    @Inject  CameraHelper mCameraHelper;

    /**
     * Flag indicating the delete task is currently running.
     */
    private boolean mDeleting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.registerPlugins(savedInstanceState, new LifecyclePlugin[]{mCameraHelper});

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A photo picker dialog fragment left over from an earlier instance, such as after
        // rotation, is removed. The transaction is committed only when such a fragment exists.
        Fragment prev = getSupportFragmentManager().findFragmentByTag("photo picker dialog fragment");
        if (prev != null) {
            ft.remove(prev);
            ft.commit();
        }

        setSubTitle(getString(R.string.settings_show_baby_title));

        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, so no second copy appears.
        if (savedInstanceState == null) {
            showFragment(SettingsShowBabyFragment.class, "showBabies", null);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override
    public boolean isDrawer() {
        return true;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        this.activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule(this))
                .build();
        // This call fills mCameraHelper and any other @Inject fields the component knows for this
        // class.
        this.activityComponent.inject(this);
    }

    @Override
    public ActivityComponent getComponent() {
        return this.activityComponent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base menu is built first, then menu_add is added on top, so inherited items are
        // kept.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_add:
                Intent intent = new Intent(this, SettingsBabyActivity.class);
                startActivity(intent);
                handled = true;
                break;
            default:
                // Items other than menu_add go to the base class, which decides whether they were
                // handled.
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Called when the delete task has started.
     */
    @OnStart(DeleteBabyTask.class)
    public void onDeleteStart() {
        mDeleting = true;
        // Posts show=true, so subscribers display the spinner while the delete runs.
        getScopedBus().post(new ProgressWheel(mDeleting));
    }

    @Subscribe
    public void showProgressWheel(ProgressWheel progressWheel) {
        // True shows the indeterminate title-bar spinner and false hides it.
        setProgressBarIndeterminateVisibility(progressWheel.show);
    }

    /**
     * Called when the delete task has finished successfully.
     */
    @OnSuccess(DeleteBabyTask.class)
    public void onDeleteFinished() {
        mDeleting = false;
        // The spinner is hidden first, then RefreshViewPager asks listeners to reload the list
        // without the deleted entry. Both events are posted only on success.
        getScopedBus().post(new ProgressWheel(mDeleting));
        getScopedBus().post(new RefreshViewPager());
    }
}
