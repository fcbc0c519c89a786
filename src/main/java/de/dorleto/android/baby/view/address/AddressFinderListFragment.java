/*
 * Shows address finder results in a list and lets the user search by text or by current location.
 * The search field holds the query: an empty string makes loadData ask the presenter for a
 * location-based list, and any other value starts a text search. The presenter drives the loading,
 * content and error states and calls setData, which hands the result list to the injected adapter.
 * The presenter also calls hasGrantForLocation, which checks the location permission and starts
 * the request flow when it is missing. Tapping a row opens the detail screen for that entry under
 * the same controller.
 */
package de.dorleto.android.baby.view.address;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.ParcelableDataLceViewState;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.AddressFinderModel;
import de.dorleto.android.baby.data.model.AddressFinderResponse;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.UIIUtils;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.AddressFinderAdapter;
import de.dorleto.android.baby.view.base.BaseLce2Fragment;
import de.dorleto.android.baby.view.widget.EmptyViewSwipeRefreshLayout;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

import timber.log.Timber;

public class AddressFinderListFragment extends BaseLce2Fragment<ListView, AddressListView, AddressListPresenter, AddressFinderResponse>
        implements SwipeRefreshLayout.OnRefreshListener, AddressListView {
    /**
     * Request code for location permission request.
     */
    private static final int REQUEST_LOCATION = 1;
    /**
     * Current query, where empty means search by location. The search button sets it and the place
     * menu item clears it.
     */
    public String search = "";
    @Inject
    AddressFinderAdapter addressFinderAdapter;
    @Bind(R.id.mainLayout)
    View mLayout;
    @BindArgument
    public String controller;
    @Bind(R.id.search_address)
    EditText searchEditText;
    /**
     * Last data passed to setData, returned by getData so the view state can save it.
     */
    private AddressFinderResponse mData;
    @Bind(R.id.swipeRefresh)
    EmptyViewSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set in injectDependencies and read by createPresenter, so injection must happen before the
     * presenter is created.
     */
    private ActivityComponent component;

    @Override
    public boolean hasGrantForLocation() {
        // Checking for location permission and prompt the user when it has not yet been granted.
        boolean hasPermission = false;
        // When the permission is missing this returns false at once while the request goes on, and
        // the presenter then fails the load with GrantException. The answer arrives later in
        // onRequestPermissionsResult, which only shows a Snackbar and starts no load.
        if (ActivityCompat.checkSelfPermission(getActivity(), ACCESS_FINE_LOCATION) != PERMISSION_GRANTED) {

            // LOCATION permission has not been granted yet. Request it directly.
            requestLocationPermission();

        } else {
            // Permission is already available
            Timber.i("Location permission has already been granted.");
            hasPermission = true;
        }
        return hasPermission;
    }

    private void requestLocationPermission() {
        // Permission has not been granted and must be requested.
        Timber.i("Location permission has NOT been granted. Requesting permission.");

        // True when the user denied the permission before without choosing never ask again. In
        // that case a Snackbar explains the reason and its OK action asks again; otherwise the
        // system dialog is shown directly.
        if (shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) {
            Timber.i("Has location permission rationale to provide additional context.");
            // Display a SnackBar with an explanation and a button to trigger the request.
            Snackbar.make(mLayout, R.string.permission_location_rationale,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestPermissions(
                                    new String[]{ACCESS_FINE_LOCATION},
                                    REQUEST_LOCATION);
                        }
                    })
                    .show();
        } else {
            // Location permission has not been granted yet. Request it directly.
            requestPermissions(new String[]{ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @NonNull
    @Override
    public AddressListPresenter createPresenter() {
        return component.getAddressListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills controller from the ARG_CONTROLLER argument and throws if the fragment was created
        // without it.
        PocketKnife.bindArguments(this);
        // Without this, onCreateOptionsMenu is not called and the place item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_list_address_finder;
    }

    @OnClick(R.id.searchBtn)
    void searchClicked() {
        // Empty input is ignored and keeps the previous query. Whitespace-only input is not equal
        // to "", so it is sent as a query.
        if (!searchEditText.getText().toString().equals("")) {
            search = searchEditText.getText().toString();
            // false means a normal load with the full loading view rather than the swipe
            // indicator.
            loadData(false);
            UIIUtils.hideSoftKeyboard(getActivity());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_LOCATION) {
            Timber.i("Received response for Location permission request.");

            // Check if the only required permission has been granted
            if (grantResults.length == 1 && grantResults[0] == PERMISSION_GRANTED) {
                // LOCATION permission has been granted
                Timber.i("Location permission has now been granted.");
                Snackbar.make(mLayout, R.string.permision_available_location,
                        Snackbar.LENGTH_LONG).show();
            } else {
                Timber.i("Location permission was NOT granted.");
                Snackbar.make(mLayout, R.string.permissions_not_granted, Snackbar.LENGTH_LONG)
                        .show();

            }

        } else {
            // Request codes other than REQUEST_LOCATION go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView is the base class's ListView, available here because super.onViewCreated ran
        // first.
        contentView.setFastScrollEnabled(true);
        contentView.setAdapter(addressFinderAdapter);

        swipeRefreshLayout.setSwipeableChildren(R.id.contentView, R.id.scrollViewAddress);
        // A swipe calls onRefresh, which reloads with pullToRefresh set to true.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @OnItemClick(R.id.contentView)
    public void onListItemClick(ListView l, View v, int position, long id) {

        // The position indexes the adapter directly, and its items are the AddressFinderModel
        // entries passed in through setData.
        AddressFinderModel addressFinderModel = (AddressFinderModel) l.getAdapter().getItem(position);
        // The detail screen receives the same controller plus the chosen entry's id.
        startActivity(new PocketKnifeIntents(getActivity()).getAddressDetailIntent(controller, addressFinderModel.getId()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.address_place, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Clearing both the field and search sends loadData down the location branch. The
            // event is still passed to super afterwards.
            case R.id.menu_place:
                // Clear the search and load addresses for the current location.
                search = "";
                searchEditText.setText("");
                loadData(false);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public LceViewState<AddressFinderResponse, AddressListView> createViewState() {
        // Keeps loaded data across configuration changes by parceling it, so AddressFinderResponse
        // has to be Parcelable.
        return new ParcelableDataLceViewState<AddressFinderResponse, AddressListView>();
    }

    @Override
    public AddressFinderResponse getData() {
        return mData;
    }

    @Override
    protected String getErrorMessage(Throwable throwable, boolean pullToRefresh) {

        // Maps presenter errors to messages. NoHitException gives the no-hits text and
        // ToManyLoactionException the too-many-hits text. Anything else, including GrantException
        // and network failures, gives the generic loading error.
        return throwable instanceof NoHitException ? getString(R.string.noHitAdresses) :
                throwable instanceof ToManyLoactionException ? getString(R.string.manyHitAdresses) :
                        getString(R.string.error_loading_address_finder);
    }

    @Override
    public void setData(AddressFinderResponse data) {
        mData = data;
        // When the data comes from the presenter, result is non-null here, because the presenter
        // turns a null result into NoHitException.
        addressFinderAdapter.setItems(data.result);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // For example, after the place menu item search is "", so loadListLocation runs. After
        // searching for 10115, loadList(controller, "10115", pullToRefresh) runs instead.
        if (search.isEmpty())
            getPresenter().loadListLocation(controller, pullToRefresh);
        else
            getPresenter().loadList(controller, search, pullToRefresh);
    }

    @Override
    public void showContent() {
        super.showContent();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        // Acts only for pull-to-refresh, and only if the indicator is not already spinning from
        // the user's own swipe. Posting defers setRefreshing to the view's message queue, so it
        // runs after the current pass.
        if (pullToRefresh && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    protected void injectDependencies() {
        // Looks the component up by type; AddressFinderListActivity exposes an ActivityComponent
        // through getComponent. The inject call then fills addressFinderAdapter.
        component = getComponent(ActivityComponent.class);
        component.inject(this);
    }

}
