/*
 * Wraps ingredient models in an ArrayAdapter with the platform one-line row and replaces the text
 * the base adapter set, so the models' own toString never shows.
 */
package de.dorleto.android.baby.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.dorleto.android.baby.data.model.IngredientListModel;

import java.util.List;

/**
 * Lists the ingredients of a recipe, one row each: amount and name, e.g. "50 g Haferflocken".
 */
public class IngredientAdapter extends ArrayAdapter<IngredientListModel> {

    public IngredientAdapter(List<IngredientListModel> ingredients, Activity activity) {
        super(activity, android.R.layout.simple_list_item_1, ingredients);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        IngredientListModel item = getItem(position);
        // A null or empty amount drops the leading part and the space: amount "50 g" with name
        // "Haferflocken" gives "50 g Haferflocken", amount "" gives "Haferflocken".
        if (item.getAmount() == null || item.getAmount().equals("")) {
            view.setText(item.getName());
        } else {
            view.setText(item.getAmount() + " " + item.getName());
        }
        return view;
    }
}
