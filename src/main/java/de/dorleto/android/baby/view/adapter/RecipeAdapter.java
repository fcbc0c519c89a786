/*
 * Shows a recipe's name, complexity and portion text in a food-category list row, filling the
 * three child views by index.
 */
package de.dorleto.android.baby.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.SingleTypeAdapter;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.RecipeModel;

public class RecipeAdapter extends SingleTypeAdapter<RecipeModel> {

    public RecipeAdapter(final Context context) {
        super(context, R.layout.list_item_food_category);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.tv_category, R.id.tv_ingredient_time_value, R.id.tv_portions_value};
    }

    @Override
    protected void update(int position, RecipeModel item) {
        setText(0, item.getName());
        setText(1, item.getComplexity());
        // An empty mass shows a fixed placeholder. Otherwise the row reads "Für " followed by the
        // mass, e.g. "Für 4" for a mass of "4".
        if(item.getMass().equals("")) {
            setText(2, "k.A.");
        } else {
            // setText returns the TextView at that index, so the mass can be appended after the
            // prefix.
            TextView textView = setText(2, "Für ");
            textView.append(item.getMass());
        }
    }
}
