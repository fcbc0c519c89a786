/*
 * Recipe detail screen. It binds the recipe model and category from its launch Intent. On a fresh
 * start it shows ShowRecipeFragment with an argument bundle built from both values. On recreation
 * that step is skipped.
 */
package de.dorleto.android.baby.view.recipes;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.RecipeModel;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.PocketKnifeBundles;
import de.dorleto.android.baby.view.base.BaseNavActivity;

import pocketknife.BindExtra;
import pocketknife.PocketKnife;

public class RecipeShowActivity extends BaseNavActivity {

    @BindExtra
    RecipeModel recipeModel;

    @BindExtra
    int category;

    @Override
    protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must run before the bundle below reads recipeModel and category. It throws if either
        // extra is missing.
        PocketKnife.bindExtras(this);

        if(savedInstanceState == null){
            showFragment(ShowRecipeFragment.class, "recipeDetail", new PocketKnifeBundles().getRecipeDetailBundle(recipeModel, category));
        }
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {

    }
}
