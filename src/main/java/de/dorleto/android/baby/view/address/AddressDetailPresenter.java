/*
 * Loads one address detail record through the API's address service. The resulting Observable goes
 * to the base LCE presenter, which drives the view's loading, content and error states. The Api
 * arrives through the injected constructor.
 */
package de.dorleto.android.baby.view.address;

import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.data.model.AddressDetailResponse;
import de.dorleto.android.baby.view.base.MvpLceRxPresenter;

import javax.inject.Inject;

import rx.Observable;

public class AddressDetailPresenter extends MvpLceRxPresenter<AddressDetailView, AddressDetailResponse> {

  private Api mApi;

  @Inject
  public AddressDetailPresenter(final Api api) {
    mApi = api;
  }

  public void loadDetail(final String controller, final String id, final boolean pullToRefresh) {
    // controller and id pass through unchanged. pullToRefresh tells subscribe what kind of load
    // this is.
    final Observable<AddressDetailResponse> detailObservable = mApi.addressService().detail(controller, id);
    subscribe(detailObservable, pullToRefresh);
  }
}
