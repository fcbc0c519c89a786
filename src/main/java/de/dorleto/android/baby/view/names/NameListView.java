/*
 * The view contract the presenter drives, with NameFinderResponse as its content type.
 */
package de.dorleto.android.baby.view.names;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

import de.dorleto.android.baby.data.model.NameFinderResponse;

interface NameListView extends MvpLceView<NameFinderResponse> {}
