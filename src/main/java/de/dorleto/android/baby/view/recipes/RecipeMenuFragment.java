/*
 * Menu fragment offering four recipe categories. onCreateView inflates the menu layout and binds
 * the header image and click handlers; onViewCreated then sets the header image, relying on that
 * binding. A button click maps the view id to a category number from 1 to 4 and a title, then
 * starts the list screen with an Intent from PocketKnifeIntents.
 */
package de.dorleto.android.baby.view.recipes;

import android.support.v4.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.PocketKnifeIntents;

public class RecipeMenuFragment extends Fragment {

    @Bind(R.id.image_header)
    ImageView imageView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // imageView is non-null here only because onCreateView, which the framework calls first,
        // has already bound it.
        imageView.setImageResource(R.drawable.image_recipe_main_dish);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(
                R.layout.fragment_menu_recipe, container, false);
        // Binds against the inflated view v, because the fragment's getView() is not yet set while
        // onCreateView runs.
        ButterKnife.bind(this, v);

        return v;


    }

    @OnClick({R.id.btn_recipe_breakfast, R.id.btn_recipe_snack, R.id.btn_recipe_main_dish, R.id.btn_recipe_dinner})
    void onCategoryClicked(View view){
        Intent intent = null;
        PocketKnifeIntents pocketKnifeIntents = new PocketKnifeIntents(getActivity());
        switch (view.getId()){
            case R.id.btn_recipe_breakfast:
                intent = pocketKnifeIntents.getRecipeListIntent(1, "Frühstück");
                break;
            case R.id.btn_recipe_snack:
                intent = pocketKnifeIntents.getRecipeListIntent(2, "Zwischenmahlzeit");
                break;
            case R.id.btn_recipe_main_dish:
                intent = pocketKnifeIntents.getRecipeListIntent(3, "Hauptmahlzeit");
                break;
            case R.id.btn_recipe_dinner:
                intent = pocketKnifeIntents.getRecipeListIntent(4, "Abendessen");
                break;
        }

        // intent stays null for an id outside the four cases, and then nothing is started.
        if(intent != null){
            startActivity(intent);
        }
    }
}
