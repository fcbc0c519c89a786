/*
 * Binds ProvisionListFragment's header ImageView and ListView from a view hierarchy and routes
 * list item clicks to listItemClick with the clicked position. unbind clears both view fields.
 */
package de.dorleto.android.baby.view.provision;

import android.view.View;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;

public class ProvisionListFragment$$ViewBinder<T extends ProvisionListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgProvisionHeadline, "field 'mImgHeadline'");
    target.mImgHeadline = finder.castView(view, R.id.imgProvisionHeadline, "field 'mImgHeadline'");
    // findRequiredView fails if android.R.id.list is missing, and the view is then cast to
    // AdapterView so the click listener can be attached.
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView' and method 'listItemClick'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
    ((android.widget.AdapterView<?>) view).setOnItemClickListener(
      new android.widget.AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          android.widget.AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // Only the position is forwarded, and the fragment looks up the item itself.
          target.listItemClick(p2);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mImgHeadline = null;
    target.listView = null;
  }
}
