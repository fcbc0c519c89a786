/*
 * The list screen's view contract: loading, content and error states carrying a
 * DegenerationResponse.
 */
package de.dorleto.android.baby.view.degeneration;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import de.dorleto.android.baby.data.model.DegenerationResponse;

interface DegenerationListView extends MvpLceView<DegenerationResponse> {

}
