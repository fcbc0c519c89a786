/*
 * View contract for the address list: the standard loading, content and error calls plus a
 * location permission check that the presenter calls before a location search.
 */
package de.dorleto.android.baby.view.address;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import de.dorleto.android.baby.data.model.AddressFinderResponse;

interface AddressListView extends MvpLceView<AddressFinderResponse> {
    boolean hasGrantForLocation();
}
