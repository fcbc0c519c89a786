/*
 * View contract for loading, content and error states whose content type is RecipeResponse. It
 * adds no methods of its own.
 */
package de.dorleto.android.baby.view.recipes;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import de.dorleto.android.baby.data.model.RecipeResponse;

interface RecipeListView extends MvpLceView<RecipeResponse> {
}
