/*
 * Loads the list response for a DegenerationListView from the API's degeneration service and hands
 * it to the base presenter's subscribe.
 */
package de.dorleto.android.baby.view.degeneration;

import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.data.model.DegenerationResponse;
import de.dorleto.android.baby.view.base.MvpLceRxPresenter;

import javax.inject.Inject;

import rx.Observable;

public class DegenerationListPresenter extends MvpLceRxPresenter<DegenerationListView, DegenerationResponse> {

    private Api mApi;

    @Inject
    public DegenerationListPresenter(Api api) {
        mApi = api;
    }

    public void loadVideos(boolean pullToRefresh) {
        // Each call builds a new request, and the refresh flag is passed to subscribe unchanged.
        Observable<DegenerationResponse> observable = mApi.degenerationService().list();
        subscribe(observable, pullToRefresh);
    }

}
