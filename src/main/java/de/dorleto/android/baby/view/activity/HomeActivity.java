package de.dorleto.android.baby.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.fragment.HomeDatesFragment;
import de.dorleto.android.baby.view.fragment.ShowBabysPapgerSmallFragment;
import de.dorleto.android.baby.view.widget.support.HoloAlertDialogBuilder;

import javax.inject.Inject;

import pocketknife.BindExtra;
import pocketknife.NotRequired;
import pocketknife.PocketKnife;

/**
 * Home screen: small cards of all babies above the next dates.
 */
public class HomeActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    @Inject
    BabyHelper babyHelper;

    /**
     * True when started from the app start (splash or region choice); the drawer starts it
     * without this extra.
     */
    @BindExtra
    @NotRequired
    boolean isFirstStart;

    private ActivityComponent activityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PocketKnife.bindExtras(this);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_babys_content, new ShowBabysPapgerSmallFragment(), "show_babys_pager_small_fragement")
                    .commit();
            showFragment(HomeDatesFragment.class, "home_dates_fragment", null);

            if (isFirstStart && babyHelper.countBabys() == 0) {
                askForFirstBaby();
            }
        }
    }

    /**
     * Without a baby there are no dates, so the app start offers to add one.
     */
    private void askForFirstBaby() {
        new HoloAlertDialogBuilder(this)
                .setTitle("Baby anlegen")
                .setMessage("Es ist noch kein Baby angelegt. Möchten Sie jetzt Ihr Baby anlegen?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new PocketKnifeIntents(HomeActivity.this).getSettingsBabyIntent(null, false));
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    @Override
    public boolean isDrawer() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        this.activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule())
                .build();
        this.activityComponent.inject(this);
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }
}
