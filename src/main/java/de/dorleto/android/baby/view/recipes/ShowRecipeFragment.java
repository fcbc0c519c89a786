/*
 * Recipe detail fragment with two tabs, preparation and ingredients. onCreate binds the recipe
 * model and category from the arguments. onCreateView inflates the layout, keeps the root view,
 * the ingredient ListView and the TabHost, and adds the preparation tab and then the ingredient
 * tab. onActivityCreated runs after the view exists; it sets the header image by category, puts
 * the recipe name in the action bar subtitle, and fills the preparation text and ingredient list.
 */
package de.dorleto.android.baby.view.recipes;

import android.support.v4.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.RecipeModel;
import de.dorleto.android.baby.view.adapter.IngredientAdapter;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class ShowRecipeFragment extends Fragment  {
    /**
     * Root of the inflated layout. buildIndicator searches it for the tab widget, so it must be
     * assigned before any tab is added.
     */
    private View mRootView;
    /**
     * Tags name each tab within the TabHost. The two constants here keep the tags distinct.
     */
    private static final String TAG_INGREDIENT = "ingredient";
    private static final String TAG_PREPARATION = "preparation";

    @BindArgument
    RecipeModel recipeModel;

    @BindArgument
    int category;

    /**
     * Ingredient list found in onCreateView and given its adapter in setUpUIComponents.
     */
    ListView lv;
    private TabHost mTabHost;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws IllegalStateException if the argument bundle or either key is missing, so later
        // callbacks can read both fields.
        PocketKnife.bindArguments(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //override the data in the views
        if (getArguments() != null) {
            // getView() is non-null here because onActivityCreated follows onCreateView, which
            // returned mRootView.
            ImageView imageView = (ImageView)getView().findViewById(R.id.image_header);
            // Uses the same 1 to 4 mapping as the recipe list screen. Any other category keeps the
            // layout's header image.
            switch (category){
                case 1:
                    imageView.setImageResource(R.drawable.image_breakfast);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.image_snack);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.image_recipe_main_dish);
                    break;
                case 4:
                    imageView.setImageResource(R.drawable.image_dinner);
                    break;
            }
            ((AppCompatActivity)getActivity()).getSupportActionBar().setSubtitle(recipeModel.getName());
            setUpUIComponents();
        }
    }
    /**
     * Reads getView() and lv, so it may only be called after onCreateView. Each call builds a new
     * adapter from the model's ingredients.
     */
    public void setUpUIComponents() {
        //preparation of food description
        ((TextView)getView().findViewById(R.id.recipe_preparationOfFood)).setText(recipeModel.getPreparationOfFood());

        IngredientAdapter adapter = new IngredientAdapter(recipeModel.getIngredient(),getActivity());
        lv.setAdapter(adapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's own root layout_ attributes are not resolved
        // against a container.
        mRootView = inflater.inflate(R.layout.fragment_show_recipe, null);
        mTabHost = (TabHost)mRootView.findViewById(android.R.id.tabhost);
        lv = (ListView)mRootView.findViewById(R.id.ingredient_list);
        // setup() must precede addTab when the TabHost is found by id in a plain layout; adding a
        // tab before it fails.
        mTabHost.setup();

        // The preparation tab is added first, so it is the tab shown when the view appears.
        setupPreparationTab();
        setupIngredientTab();

        return mRootView;
    }

    private void setupPreparationTab() {
        mTabHost.addTab(mTabHost.newTabSpec(TAG_PREPARATION).setIndicator(
                buildIndicator(R.string.recipe_preparation)).setContent(
                R.id.tab_recipe_preparation));
    }

    private View buildIndicator(int textRes) {
        // Inflated against the tabs widget so its layout parameters resolve, but not attached,
        // because addTab places the indicator itself. getActivity() is used, so the fragment must
        // be attached when this runs.
        final TextView indicator = (TextView)getActivity().getLayoutInflater().inflate(R.layout.tab_indicator,
                (ViewGroup)mRootView.findViewById(android.R.id.tabs), false);
        indicator.setText(textRes);
        return indicator;
    }

    private void setupIngredientTab() {
        // The tab's content is the existing ingredient container from the layout, found by id.
        mTabHost.addTab(mTabHost.newTabSpec(TAG_INGREDIENT).setIndicator(
                buildIndicator(R.string.recipe_ingredient)).setContent(
                R.id.tab_recipe_ingredient));
    }
}
