/*
 * Presenter for the names list. It builds the names request from the API and hands it to the LCE
 * Rx base, which subscribes to it.
 */
package de.dorleto.android.baby.view.names;

import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.data.model.NameFinderResponse;
import de.dorleto.android.baby.view.base.MvpLceRxPresenter;

import javax.inject.Inject;

import rx.Observable;

public class NameListPresenter extends MvpLceRxPresenter<NameListView, NameFinderResponse> {

  private Api mApi;

  @Inject public NameListPresenter(Api api) {
    mApi = api;
  }

  public void loadNames(String gender, String alphabet, boolean pullToRefresh) {
    // pullToRefresh is passed through to the base along with the request.
    Observable<NameFinderResponse> observable = mApi.nameService().list(gender, alphabet);
    subscribe(observable, pullToRefresh);
  }
}
