/*
 * Shows the recipe list for one category. It reads the category number and a title from its launch
 * Intent, sets a header image and subtitle for that category, and hosts RecipeFoodListFragment
 * with an argument bundle built from the category. It also builds an ActivityComponent from the
 * app component and returns it through getComponent. Extras must be bound before views are bound,
 * and both must be bound before anything reads category, name or headerImageView.
 */
package de.dorleto.android.baby.view.recipes;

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
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class RecipeFoodListActivity extends BaseNavActivity implements IHasComponent<ActivityComponent> {

    /**
     * Assigned only in setupComponent, so getComponent returns null until that has run.
     */
    private ActivityComponent activityComponent;

    @Bind(R.id.imgHeadline)
    ImageView headerImageView;

    @BindExtra
    String name;

    @BindExtra
    int category;

    @Override
    protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Must come before the switch and setSubTitle, which read category and name. It throws if
        // either extra is missing.
        PocketKnife.bindExtras(this);
        // Binding views here is required before headerImageView is touched on the next line;
        // otherwise the field is still null.
        ButterKnife.bind(this);

        headerImageView.setVisibility(View.VISIBLE);
        // Categories 1 to 4 each pick a header drawable, for example 3 gives
        // image_recipe_main_dish. Any other value keeps the layout's image, though the view is
        // still made visible.
        switch (category){
            case 1:
                headerImageView.setImageResource(R.drawable.image_breakfast);
                break;
            case 2:
                headerImageView.setImageResource(R.drawable.image_snack);
                break;
            case 3:
                headerImageView.setImageResource(R.drawable.image_recipe_main_dish);
                break;
            case 4:
                headerImageView.setImageResource(R.drawable.image_dinner);
                break;
        }
        setSubTitle(name);

        // Runs only on a fresh start. After recreation savedInstanceState is non-null and no list
        // fragment is shown again here.
        if(savedInstanceState == null){
            showFragment(RecipeFoodListFragment.class, "recipeList", new PocketKnifeBundles().getRecipeListBundle(category));
        }
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds the component with the app component as its dependency and a new ActivityModule.
        // getComponent hands out this single instance.
        this.activityComponent = DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(new ActivityModule())
                .build();
    }

    @Override
    public ActivityComponent getComponent() {
        return activityComponent;
    }
}
