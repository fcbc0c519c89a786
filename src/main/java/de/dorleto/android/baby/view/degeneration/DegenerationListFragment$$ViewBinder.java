/*
 * Binds the fragment's swipe layout and routes item clicks on R.id.contentView to the fragment's
 * onItemClick, after the base class's binder has handled the inherited fields.
 */
package de.dorleto.android.baby.view.degeneration;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.base.BaseLce2Fragment$$ViewBinder;
import de.dorleto.android.baby.view.widget.EmptyViewSwipeRefreshLayout;

public class DegenerationListFragment$$ViewBinder<T extends de.dorleto.android.baby.view.degeneration.DegenerationListFragment> extends BaseLce2Fragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base bindings run first, and unbind likewise clears the base fields before this class's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    // The click view is required as well; the description names the method in the error raised if
    // R.id.contentView is missing.
    view = finder.findRequiredView(source, R.id.contentView, "method 'onItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onItemClick(p0, p1, p2, p3);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.swipeRefreshLayout = null;
  }
}
