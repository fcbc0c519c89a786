/*
 * Base activity that builds its dependency component, inflates the subclass layout, adopts the
 * layout's toolbar as the support action bar and then sets up either a side drawer or a back
 * arrow. isDrawer() picks the mode, and the mode also decides how the back key behaves. The
 * drawer's list is refilled with a new EntryAdapter on every resume, and tapping an entry starts
 * that entry's activity. Helpers swap fragments in R.id.content, look fragments up by tag and show
 * dialogs by numeric code.
 */
package de.dorleto.android.baby.view.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.item.EntryAdapter;
import de.dorleto.android.baby.item.EntryItem;
import de.dorleto.android.baby.view.fragment.HomeDatesFragment;
import de.dorleto.android.baby.view.fragment.SettingsShowBabyFragment;
import de.dorleto.android.baby.view.fragment.ShowBabysPapgerSmallFragment;
import de.dorleto.android.baby.view.fragment.dialog.EditTextDialogFragment;
import de.dorleto.android.baby.view.lifecycle.LifecycleActivity;

/**
 * Abstract class that can contain its own navigation
 */
public abstract class BaseNavActivity extends LifecycleActivity {

    /**
     * Window in milliseconds for the second back press that closes a drawer activity.
     */
    private static final long BACK_PRESS_DELAY = 1000;
    private Drawer mDrawer;
    private Toolbar mActionBarToolbar;
    private Toast mBackPressToast;
    /**
     * Time of the back press that showed the exit warning. It starts at 0, so the first press
     * always shows the warning.
     */
    private long mBackPressTimestamp;

    /**
     * Adapter and list shown inside the drawer. They are only filled when a drawer was built.
     */
    EntryAdapter navAdapter;
    ListView navList;

    /**
     * Codes for displayDialog. Only DIALOG_USER_INPUT has a branch there.
     */
    public static final int DIALOG_USER_INPUT = 100;
    public static final int DIALOG_BABY_MATERNITY_LOG = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because super.onCreate can restore fragments, and those
        // fragments fetch the activity's component in onAttach. The component must already exist
        // at that point.
        setupComponent(BabyApplication.getInjectComponent(this));
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // In drawer mode the toolbar gets the drawer toggle. Otherwise it gets a back arrow.
        // Either way getLayout() must already be inflated so the toolbar can be found.
        if (isDrawer()) {
            // Inflated with a null parent because the DrawerBuilder adds it as its custom view.
            navList = (ListView) LayoutInflater.from(this).inflate(R.layout.fragment_nav, null);
            navList.setOnItemClickListener(new NavClickListener());
            mDrawer = new DrawerBuilder()
                    .withActivity(this)
                    .withToolbar(getActionBarToolbar())
                            //set the view
                    .withCustomView(navList)
                    .withSavedInstance(savedInstanceState)
                    .build();
        } else {
            setUpNavigation();
        }

    }

    /**
     * Subclasses return true to get the drawer and the double-press exit. Without the drawer,
     * mDrawer stays null.
     */
    public boolean isDrawer() {

        return false;
    }

    /**
     * Does nothing when the layout has no R.id.toolbar_actionbar. Otherwise it shows a
     * white-tinted arrow that acts like the back key.
     */
    public void setUpNavigation() {
        Toolbar mActionBarToolbar = getActionBarToolbar();
        if (mActionBarToolbar != null) {
            Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_24dp);
            // The drawable is wrapped so the tint can be applied to it.
            upArrow = DrawableCompat.wrap(upArrow);
            DrawableCompat.setTint(upArrow, Color.WHITE);
            mActionBarToolbar.setNavigationIcon(upArrow);
            mActionBarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Needs the drawer, so it only works on activities whose isDrawer() returned true during
     * onCreate.
     */
    public void setNavigationIcon() {
        mDrawer.setToolbar(this, getActionBarToolbar(), true);
    }

    /**
     * Subclasses must return their layout id, because onCreate passes this value straight to
     * setContentView.
     */
    protected int getLayout() {

        return 0;
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Looks up the toolbar right after inflation so it becomes the support action bar before
        // onCreate builds the drawer or sets up the back arrow.
        getActionBarToolbar();
    }

    /**
     * Searches the view tree for the toolbar until it is found, then caches it. If the layout has
     * no toolbar, every call searches again and returns null.
     */
    protected Toolbar getActionBarToolbar() {
        if (mActionBarToolbar == null) {
            mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
            if (mActionBarToolbar != null) {
                setSupportActionBar(mActionBarToolbar);
            }
        }


        return mActionBarToolbar;
    }

    /**
     * Reads the saved region from the default preferences. An unset value reads as "" and gives
     * the standard logo. Only "Baden-Württemberg" selects logo_bw.
     */
    void updateLogo() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String bundesland = settings.getString(getString(R.string.BundeslaenderKey), "");
        if (bundesland.equals("Baden-Württemberg")) {
            getSupportActionBar().setLogo(R.drawable.logo_bw);
        } else {
            getSupportActionBar().setLogo(R.drawable.logo);
        }

    }

    /**
     * Set the subtitle of the action bar
     */
    protected void setSubTitle(String subTitle) {
        // Needs a support action bar, which only exists if the layout contained the toolbar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setSubtitle(subTitle);
    }

    protected void setSubTitle(int subTitleResource) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setSubtitle(subTitleResource);
    }

    /**
     * Called from onCreate before super.onCreate, so implementations cannot rely on views or
     * restored state.
     */
    protected abstract void setupComponent(AppComponent appComponent);

    public BabyApplication getBabyApplication() {
        return (BabyApplication) getApplication();
    }

    /**
     * Handles taps on drawer entries: it closes the drawer, then starts the entry's intent with
     * its title under the "activity" extra.
     */
    class NavClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View currentView, int position, long itemId) {
            EntryItem item = (EntryItem) adapterView.getAdapter().getItem(position);
            mDrawer.closeDrawer();
            Intent intent = item.intent.putExtra("activity", item.title);
            startActivity(intent);
            // Every other entry finishes this activity so it does not pile up on the back stack.
            // The "QR-Reader" entry keeps it, so returning from the reader lands here again.
            if (!item.title.equals("QR-Reader")) {
                finish();
            }

        }
    }

    public void refreshMenuAdapter() {
        setAdapter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Without a drawer the bundle is passed on unchanged. With one, the drawer writes its
        // state into the bundle, and withSavedInstance reads it back in onCreate.
        outState = mDrawer != null ? mDrawer.saveInstanceState(outState) : outState;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        //handle the back press :D close the drawer first and if the drawer is closed close the activity
        if (mDrawer != null && mDrawer.isDrawerOpen()) {
            // The back key is handled in priority order: close an open drawer, then pop the
            // fragment back stack, then require a double press on drawer activities, then do the
            // default.
            mDrawer.closeDrawer();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (isDrawer()) {
                // Removes the previous warning so repeated presses do not queue several toasts.
                if (mBackPressToast != null) {
                    mBackPressToast.cancel();
                }
                long currentTimestamp = System.currentTimeMillis();
                // Example: a press at 5000 ms stores 5000 and shows the warning. A press at 5600
                // is before 6000, so the activity closes. A press at 6200 instead restarts the
                // window and warns again.
                if (currentTimestamp < mBackPressTimestamp + BACK_PRESS_DELAY) {
                    super.onBackPressed();
                } else {
                    mBackPressTimestamp = currentTimestamp;
                    mBackPressToast = Toast.makeText(this, getString(R.string.warning_exit), Toast.LENGTH_SHORT);
                    mBackPressToast.show();
                }

        } else {
            // Activities without a drawer go back right away.
            super.onBackPressed();
        }
    }

    /**
     * Replaces the R.id.content fragment without adding a back-stack entry, so the back key will
     * not return to the previous fragment.
     */
    public void showFragment(Class fragment, String tag, Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content, Fragment.instantiate(this, fragment.getName(), args), tag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    public void showFragmentBackStack(Class fragment, String tag, Bundle args) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content, Fragment.instantiate(this, fragment.getName(), args), tag);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Recording the transaction lets onBackPressed pop back to the fragment that was replaced.
        ft.addToBackStack(null);
        ft.commit();
    }

    /**
     * Hides or shows an already added fragment without removing it, so its state and views
     * survive.
     */
    public void hideFragment(Fragment f) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(f);
        ft.commit();
    }

    public void showFragment(Fragment f) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.show(f);
        ft.commit();
    }

    /**
     * The tag lookups return null while no fragment with that exact tag is added, so callers must
     * check. The tags must match the ones used when the fragments were added.
     */
    public final SettingsShowBabyFragment getSettingsShowBabyFragment() {
        return (SettingsShowBabyFragment) getSupportFragmentManager().findFragmentByTag("settting_baby_fragment");
    }

    public final HomeDatesFragment getHomeDatesFragment() {
        return (HomeDatesFragment) getSupportFragmentManager().findFragmentByTag("home_dates_fragment");
    }

    public final ShowBabysPapgerSmallFragment getShowBabysPapgerSmallFragment() {
        return (ShowBabysPapgerSmallFragment) getSupportFragmentManager().findFragmentByTag("show_babys_pager_small_fragement");
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the drawer entries on every resume so the list reflects the current state each
        // time the activity comes back.
        setAdapter();
        resumed = true;
        // The logo is only set when the toolbar exists, because getSupportActionBar is null
        // otherwise.
        if (getActionBarToolbar() != null) {
        updateLogo();}
    }
    /**
     * Only acts in drawer mode, since navList is only inflated there.
     */
    public void setAdapter() {
        if (mDrawer != null) {
            navAdapter = new EntryAdapter(this);
            navList.setAdapter(navAdapter);

        }
    }

    /**
     * For DIALOG_USER_INPUT the bundle must be non-null and supply "title" and "defaultText".
     * Codes with no case do nothing.
     */
    public void displayDialog(int dialog, Bundle bundle) {
        switch (dialog) {
            case DIALOG_USER_INPUT:

                EditTextDialogFragment editTextDialogFragment = EditTextDialogFragment.newInstance(bundle.getString("title"), bundle.getString("defaultText"));
                editTextDialogFragment.show(getSupportFragmentManager(), "input");

                break;
        }

    }
}
