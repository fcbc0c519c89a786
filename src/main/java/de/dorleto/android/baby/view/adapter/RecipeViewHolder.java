/*
 * View holder form of the recipe row. It looks up the three text views once. Each update sets
 * name, complexity and portion text and applies Roboto typefaces from the shared FontHelper.
 */
package de.dorleto.android.baby.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.madgag.android.listviews.ViewHolder;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.RecipeModel;
import de.dorleto.android.baby.util.FontHelper;

public class RecipeViewHolder implements ViewHolder<RecipeModel> {

    private TextView mFoodCategory;
    private TextView mIngredientTime;
    private TextView mPortions;
    private FontHelper mFontHelper;

    public RecipeViewHolder(View view, Activity activity) {
        mFoodCategory = (TextView) view.findViewById(R.id.tv_category);
        mIngredientTime = (TextView) view.findViewById(R.id.tv_ingredient_time_value);
        mPortions = (TextView) view.findViewById(R.id.tv_portions_value);

        // FontHelper is obtained once per holder, while the typefaces are applied again on every
        // update.
        mFontHelper = FontHelper.getInstance(activity);

    }

    @Override
    public void updateViewFor(final RecipeModel item) {
        mFoodCategory.setText(item.getName());
        mFoodCategory.setTypeface(mFontHelper.getRobotoBold());

        mIngredientTime.setText(item.getComplexity());
        mIngredientTime.setTypeface(mFontHelper.getRoboto());

        // An empty mass shows a fixed placeholder; any other value is shown after the "Für "
        // prefix.
        if(item.getMass().equals("")) {
            mPortions.setText("k.A.");
        } else {
            mPortions.setText("Für ");
            mPortions.append(item.getMass());
        }
        mPortions.setTypeface(mFontHelper.getRoboto());
    }
}
