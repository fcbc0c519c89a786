/*
 * Top-level recipe menu screen. It uses the single-fragment layout, reports itself as a drawer
 * screen, and sets a fixed subtitle. On a fresh start it shows RecipeMenuFragment with no
 * arguments, and it builds no injection component.
 */
package de.dorleto.android.baby.view.recipes;

import android.os.Bundle;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.view.base.BaseNavActivity;

public class RecipeMenuActivity extends BaseNavActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_single_fragment;
    }

    @Override
    public boolean isDrawer(){
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setSubTitle("Rezepte");

        // Skipped on recreation, so a restored activity does not show the menu fragment a second
        // time.
        if(savedInstanceState == null){
            showFragment(RecipeMenuFragment.class, "recipeMenuA", null);
        }
    }

    /**
     * Left empty, so this activity creates no component.
     */
    @Override
    protected void setupComponent(AppComponent appComponent) {

    }
}
