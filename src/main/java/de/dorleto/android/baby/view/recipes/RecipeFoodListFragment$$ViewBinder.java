/*
 * Binds RecipeFoodListFragment views on top of the base LCE binder. It sets swipeRefreshLayout and
 * forwards item clicks on the contentView list to the fragment's onItemClick. unbind clears only
 * the field set here.
 */
package de.dorleto.android.baby.view.recipes;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.base.BaseLce2Fragment$$ViewBinder;

public class RecipeFoodListFragment$$ViewBinder<T extends de.dorleto.android.baby.view.recipes.RecipeFoodListFragment> extends BaseLce2Fragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class bindings run first, and the fields and listener of this subclass are added
    // after them.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    // The contentView must be an AdapterView, or the cast below throws ClassCastException.
    // findRequiredView throws if the id is absent.
    view = finder.findRequiredView(source, R.id.contentView, "method 'onItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four click arguments are passed through unchanged, so onItemClick sees the same
          // position the list reports.
          target.onItemClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field is set to null; the item-click listener stays attached to the list view.
    target.swipeRefreshLayout = null;
  }
}
