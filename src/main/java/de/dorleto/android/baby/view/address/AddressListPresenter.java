/*
 * Loads address finder results either near the device's last known location or for a zip or city
 * text. Each outcome is routed through the base class's subscribe, which feeds the view's loading,
 * content and error states. Both paths run the same response check: a result whose first entry has
 * a non-empty state becomes ToManyLoactionException, a null result becomes NoHitException, and
 * anything else passes on as data. The location path first asks the view for the permission and
 * fails with GrantException without it.
 */
package de.dorleto.android.baby.view.address;

import android.location.Location;

import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.data.model.AddressFinderResponse;
import de.dorleto.android.baby.geo.LastLocationFinder;
import de.dorleto.android.baby.view.base.MvpLceRxPresenter;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class AddressListPresenter extends MvpLceRxPresenter<AddressListView, AddressFinderResponse> {


    private LastLocationFinder mLastLocationFinder;
    /**
     * 15 × 60 × 1000 = 900000 ms, passed as the time limit to getLastBestLocation.
     */
    public static long MAX_TIME = 15 * 60 * 1000; // 15 minutes
    public static int DEFAULT_RADIUS = 150;

    /**
     * Computed once when the class loads: 150 / 2 = 75. Changing DEFAULT_RADIUS later does not
     * change this value.
     */
    public static int MAX_DISTANCE = DEFAULT_RADIUS / 2;

    private Api mApi;

    @Inject
    public AddressListPresenter(Api api, LastLocationFinder lastLocationFinder) {
        mApi = api;
        mLastLocationFinder = lastLocationFinder;
    }

    public void loadListLocation(String controller, boolean pullToRefresh) {

        Observable<AddressFinderResponse> observable;
        // The view is asked for the grant only while attached. A detached view and a missing
        // permission both end in GrantException.
        if(isViewAttached() && getView().hasGrantForLocation()) {
            // defer postpones the location lookup until subscribe subscribes, so each load reads
            // the last location at that moment rather than when the chain was built.
            observable = Observable.defer(new Func0<Observable<Location>>() {
                @Override
                public Observable<Location> call() {


                    return Observable.just(mLastLocationFinder.getLastBestLocation(MAX_DISTANCE, MAX_TIME));
                }
            }).flatMap(new Func1<Location, Observable<AddressFinderResponse>>() {
                @Override
                public Observable<AddressFinderResponse> call(Location location) {
                    // Sends the fix's latitude and longitude together with the controller to the
                    // address service.
                    return mApi.addressService().listLocation(controller, location.getLatitude(), location.getLongitude());
                }
            }).flatMap(new Func1<AddressFinderResponse, Observable<AddressFinderResponse>>() {
                @Override
                public Observable<AddressFinderResponse> call(AddressFinderResponse addressFinderResponse) {
                    // The state check runs first, guarded by the null check. A result whose first
                    // entry has a non-empty state gives the too-many error, and a null result
                    // gives no hit. A first entry whose state is null or "" is delivered as data.
                    return addressFinderResponse.result != null && addressFinderResponse.result.get(0).getState() != null && !addressFinderResponse.result.get(0).getState().equals("") ? Observable.<AddressFinderResponse>error(new ToManyLoactionException()) :
                            addressFinderResponse.result == null ? Observable.<AddressFinderResponse>error(new NoHitException()) : Observable.just(addressFinderResponse);
                }
            });


        } else
            observable = Observable.error(new GrantException());


        // pullToRefresh is passed through, so the view shows either the swipe indicator or the
        // full loading view.
        subscribe(observable, pullToRefresh);


    }

    public void loadList(String controller, String zipCity, boolean pullToRefresh) {


        Observable<AddressFinderResponse> observable;


        // The text is sent as entered. Unlike the location path, no view or permission check
        // happens before the call.
        observable = mApi.addressService().list(controller, zipCity).flatMap(new Func1<AddressFinderResponse, Observable<AddressFinderResponse>>() {
            @Override
            public Observable<AddressFinderResponse> call(AddressFinderResponse addressFinderResponse) {
                return addressFinderResponse.result != null && addressFinderResponse.result.get(0).getState() != null && !addressFinderResponse.result.get(0).getState().equals("") ? Observable.<AddressFinderResponse>error(new ToManyLoactionException()) :
                        addressFinderResponse.result == null ? Observable.<AddressFinderResponse>error(new NoHitException()) : Observable.just(addressFinderResponse);
            }
        });

        subscribe(observable, pullToRefresh);


    }

}
