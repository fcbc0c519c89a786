/*
 * Binds the list fragment's swipe-refresh layout on top of the views bound by the base LCE
 * fragment binder. Calling super first in both bind and unbind keeps the inherited fields in step
 * with this one.
 */
package de.dorleto.android.baby.view.names;

import android.view.View;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.base.BaseLce2Fragment$$ViewBinder;

public class NameFinderListFragment$$ViewBinder<T extends NameFinderListFragment> extends BaseLce2Fragment$$ViewBinder<T> {
  
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.swipeRefreshLayout = null;
  }

}
