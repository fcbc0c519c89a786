/*
 * Wires the fragment's views after its layout is inflated. It looks up the search field, the main
 * layout and the swipe layout by id, and attaches the search button click and the list item click
 * to the fragment's handlers. Unbind clears the fields again. Every lookup is required, so a
 * layout lacking one of these ids fails during bind.
 */
package de.dorleto.android.baby.view.address;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.base.BaseLce2Fragment$$ViewBinder;
import de.dorleto.android.baby.view.widget.EmptyViewSwipeRefreshLayout;

public class AddressFinderListFragment$$ViewBinder<T extends de.dorleto.android.baby.view.address.AddressFinderListFragment> extends BaseLce2Fragment$$ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's bindings are applied before this class's own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.search_address, "field 'searchEditText'");
    target.searchEditText = finder.<EditText>castView(view, R.id.search_address, "field 'searchEditText'");
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mLayout'");
    target.mLayout = view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<EmptyViewSwipeRefreshLayout>castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.searchBtn, "method 'searchClicked'");
    // The debouncing listener drops further clicks until it re-enables itself, so a quick double
    // tap does not start two searches.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.searchClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.contentView, "method 'onListItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
          // The AdapterView is cast to ListView to match the handler's first parameter.
          target.onListItemClick(finder.<ListView>castParam(p0, "onItemClick", 0, "onListItemClick", 0), p1, p2, p3);
        }
      });
  }

  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listeners stay attached to the views.
    target.searchEditText = null;
    target.mLayout = null;
    target.swipeRefreshLayout = null;
  }
}
