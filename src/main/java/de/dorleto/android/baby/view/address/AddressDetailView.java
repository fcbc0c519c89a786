/*
 * View contract for address details: Mosby's loading/content/error view over an
 * AddressDetailResponse, with no methods of its own.
 */
package de.dorleto.android.baby.view.address;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import de.dorleto.android.baby.data.model.AddressDetailResponse;

interface AddressDetailView extends MvpLceView<AddressDetailResponse> {
}
