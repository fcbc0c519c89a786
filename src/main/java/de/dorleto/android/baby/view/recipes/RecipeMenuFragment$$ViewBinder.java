/*
 * Binds RecipeMenuFragment's views. It looks up the required header ImageView and attaches a click
 * listener to each of the four category buttons. Every listener calls onCategoryClicked with the
 * clicked view, which tells the buttons apart by id. unbind clears only the image reference and
 * leaves the listeners on the buttons.
 */
package de.dorleto.android.baby.view.recipes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dorleto.android.baby.R;

public class RecipeMenuFragment$$ViewBinder<T extends de.dorleto.android.baby.view.recipes.RecipeMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_header, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_header, "field 'imageView'");
    // The method description goes into the error raised when this button id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.btn_recipe_breakfast, "method 'onCategoryClicked'");
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap calls onCategoryClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCategoryClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recipe_snack, "method 'onCategoryClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCategoryClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recipe_main_dish, "method 'onCategoryClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCategoryClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_recipe_dinner, "method 'onCategoryClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCategoryClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
  }
}
