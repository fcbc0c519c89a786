/*
 * Activity that shows one maternity log entry. It reads the entry and its parent log from the
 * starting intent's extras and passes both as arguments to a MaternityLogDetailFragment in a
 * single-fragment layout. It also builds the ActivityComponent that its fragment injects itself
 * from.
 */
package de.dorleto.android.baby.view.maternity;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.dao.MaternityLogItemEntity;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class MaternityLogDetailActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {
    @BindExtra
    MaternityLogItemEntity maternityLogItemEntity;
    @BindExtra
    MaternityLogEntity maternityLogEntity;
    private ActivityComponent activityComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showFragment below, which reads both fields. It throws
        // IllegalStateException if either extra is missing.
        PocketKnife.bindExtras(this);
        setSubTitle("Mutterpassinhalte");
        // Skipped on recreation, because the fragment manager restores the fragment along with its
        // arguments.
        if (savedInstanceState == null) {
            showFragment(MaternityLogDetailFragment.class, "maternityDetail",
                    new PocketKnifeBundles().getMaternityDetailBundle(maternityLogItemEntity, maternityLogEntity));
        }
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
        return activityComponent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_fragment;
    }
}
