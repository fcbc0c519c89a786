/*
 * Connects the address detail fragment's annotated view fields to views in its inflated layout,
 * and clears them again. bind first lets the base LCE binder set its own fields. Then, for each
 * id, it looks up a view that must exist and casts it to the field's type. unbind mirrors bind, so
 * the fragment keeps no references into a discarded view hierarchy.
 */
package de.dorleto.android.baby.view.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.base.BaseLce2Fragment$$ViewBinder;
import de.dorleto.android.baby.view.widget.EmptyViewSwipeRefreshLayout;

/**
 * Generated code do not modify!
 */
public class AddressFinderDetailFragment$$ViewBinder<T extends AddressFinderDetailFragment> extends BaseLce2Fragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the superclass binding first, so fields declared in BaseLce2Fragment are set before
    // these.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error. castView reports a type mismatch using the same text.
    view = finder.findRequiredView(source, R.id.address_finder_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.address_finder_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.address_finder_city, "field 'cityTextView'");
    target.cityTextView = finder.castView(view, R.id.address_finder_city, "field 'cityTextView'");
    view = finder.findRequiredView(source, R.id.address_finder_street, "field 'StreetTextView'");
    target.StreetTextView = finder.castView(view, R.id.address_finder_street, "field 'StreetTextView'");
    view = finder.findRequiredView(source, R.id.address_finder_phone, "field 'phoneTextView'");
    target.phoneTextView = finder.castView(view, R.id.address_finder_phone, "field 'phoneTextView'");
    view = finder.findRequiredView(source, R.id.address_finder_image, "field 'mapImageView'");
    target.mapImageView = finder.castView(view, R.id.address_finder_image, "field 'mapImageView'");
    view = finder.findRequiredView(source, R.id.address_finder_email, "field 'emailTextView'");
    target.emailTextView = finder.castView(view, R.id.address_finder_email, "field 'emailTextView'");
    view = finder.findRequiredView(source, R.id.address_finder_fax, "field 'faxTextView'");
    target.faxTextView = finder.castView(view, R.id.address_finder_fax, "field 'faxTextView'");
    // onViewCreated attaches the refresh listener to this field, so it has to be bound before that
    // call.
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    // Base fields are released first, then this subclass's fields.
    super.unbind(target);

    // Nulls every field bound above, so any use between unbind and the next bind sees null.
    target.nameTextView = null;
    target.cityTextView = null;
    target.StreetTextView = null;
    target.phoneTextView = null;
    target.mapImageView = null;
    target.emailTextView = null;
    target.faxTextView = null;
    target.swipeRefreshLayout = null;
  }
}
