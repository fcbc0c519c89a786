/*
 * Hosts the list screen in a single-fragment layout with drawer navigation. It builds the
 * activity-level DI component that the hosted list fragment obtains through getComponent, sets a
 * fixed subtitle and header image, and adds the list fragment on first creation.
 */
package de.dorleto.android.baby.view.degeneration;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.base.BaseNavActivity;

public class DegenerationListActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    private ActivityComponent activityComponent;

    @Bind(R.id.imgHeadline)
    ImageView headerImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up R.id.imgHeadline in the activity's content view, so it has to follow
        // super.onCreate; the header lines below would throw NullPointerException if the view were
        // not bound.
        ButterKnife.bind(this);

        setSubTitle("Rückbildungsgymnastik");
        headerImageView.setImageResource(R.drawable.image_gymnastic);
        headerImageView.setVisibility(View.VISIBLE);

        // On recreation the fragment manager restores the fragment already added, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            showFragment(DegenerationListFragment.class, "degeneration", null);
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
        return activityComponent;
    }
}
