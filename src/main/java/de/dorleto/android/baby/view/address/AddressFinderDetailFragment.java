/*
 * Shows one address record (name, city, street, phone, fax, e-mail and a map image) loaded through
 * AddressDetailPresenter, with pull-to-refresh. onCreate binds the id and controller arguments,
 * and loadData passes them to the presenter. The response comes back through setData, which fills
 * the views and keeps the response for getData and the saved view state. showLoading, showContent
 * and showError wrap the base transitions so the swipe spinner follows the load.
 */
package de.dorleto.android.baby.view.address;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.androidquery.AQuery;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.ParcelableDataLceViewState;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.AddressDetailResponse;
import de.dorleto.android.baby.data.model.AddressFinderDetailModel;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.util.FontHelper;
import de.dorleto.android.baby.util.UIIUtils;
import de.dorleto.android.baby.view.base.BaseLce2Fragment;
import de.dorleto.android.baby.view.widget.EmptyViewSwipeRefreshLayout;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

public class AddressFinderDetailFragment
        extends BaseLce2Fragment<FrameLayout, AddressDetailView, AddressDetailPresenter, AddressDetailResponse>
        implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.address_finder_name) TextView nameTextView;

    @Bind(R.id.address_finder_city) TextView cityTextView;

    @Bind(R.id.address_finder_street) TextView StreetTextView;

    @Bind(R.id.address_finder_phone) TextView phoneTextView;

    @Bind(R.id.address_finder_image) ImageView mapImageView;

    @Bind(R.id.address_finder_email) TextView emailTextView;

    @Bind(R.id.address_finder_fax) TextView faxTextView;

    @BindArgument String id;

    @BindArgument String controller;

    private ActivityComponent component;

    private AddressDetailResponse mData;

    @Bind(R.id.swipeRefresh) EmptyViewSwipeRefreshLayout swipeRefreshLayout;

    protected Handler handler = new Handler();

    /**
     * Set in onCreate and read in setData, so setData relies on onCreate having run.
     */
    FontHelper fontHelper;

    /**
     * Relies on injectDependencies having already stored component.
     */
    @Override @NonNull public AddressDetailPresenter createPresenter() {
        return component.getAddressDetailPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here sets controller and id before any load. A missing ARG_ID or ARG_CONTROLLER
        // throws IllegalStateException.
        PocketKnife.bindArguments(this);
        fontHelper = FontHelper.getInstance(getActivity());
    }

    @Override protected int getLayoutRes() {
        return R.layout.fragment_address_finder_detail;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment handles swipes itself, and onRefresh reloads with pullToRefresh set.
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override @NonNull public LceViewState<AddressDetailResponse, AddressDetailView> createViewState() {
        // A view state that holds the loaded data, which getData supplies.
        return new ParcelableDataLceViewState<>();
    }

    @Override public AddressDetailResponse getData() {
        return mData;
    }

    @Override protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The same message is used for every failure, whatever the exception or kind of load.
        return getString(R.string.error_loading_address_finder_detail);
    }

    @Override public void setData(AddressDetailResponse data) {
        // Kept so getData can return the latest response.
        mData = data;
        AQuery aq = new AQuery(getActivity());

        AddressFinderDetailModel.MapImage mapImage = data.result.getMapImage();
        // AQuery loads the map URL with the memory cache off and the file cache on.
        aq.id(mapImageView).image(mapImage.getImageUrl(), false, true);

        // A non-empty first name gives first name, a space, then surname: first name A and surname
        // B give "A B". Otherwise only the surname is shown, with no leading space.
        if (data.result.getFirstName() != null && !data.result.getFirstName().equals("")) {
            nameTextView.setText(data.result.getFirstName());
            nameTextView.append(" ");
            nameTextView.append(data.result.getSurname());
        } else {
            nameTextView.setText(data.result.getSurname());
        }
        nameTextView.setTypeface(fontHelper.getRobotoBold());

        // The city line is postal code, a space, then city: "10115" and "Berlin" give "10115
        // Berlin".
        cityTextView.setText(data.result.getPostzip());
        cityTextView.append(" ");
        cityTextView.append(data.result.getCity());

        StreetTextView.setText(data.result.getStreet());
        StreetTextView.setTypeface(fontHelper.getRoboto());

        // The link target and the visible text are both area code, a space, then number: code
        // "030" and number "123456" give "Telefon: 030 123456" linking to tel:030 123456. The
        // markup goes to setTextMaybeHtml.
        String phone = "Telefon: <a href='tel:" + data.result.getCode() + " " + data.result.getPhone() + "'>" + data.result.getCode() + " " + data.result.getPhone() + "</a>";
        this.phoneTextView.setTypeface(fontHelper.getRoboto());
        UIIUtils.setTextMaybeHtml(phoneTextView, phone);

        // The fax row is filled and shown only for a non-null fax. A null fax leaves the row as it
        // was.
        if (data.result.getFax() != null) {
            faxTextView.setText("Fax: ");
            faxTextView.append(data.result.getCodeFax());
            faxTextView.append(" ");
            faxTextView.append(data.result.getFax());
            faxTextView.setTypeface(fontHelper.getRoboto());
            faxTextView.setVisibility(View.VISIBLE);
        }

        // Same rule for e-mail: a mailto link is built and the row shown only when the address is
        // non-null.
        if (data.result.getEmail() != null) {
            String email = "E-Mail: <a href='mailto:" + data.result.getEmail() + "'>" + data.result.getEmail() + "</a>";
            UIIUtils.setTextMaybeHtml(emailTextView, email);
            emailTextView.setTypeface(fontHelper.getRoboto());
            emailTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override public void loadData(boolean pullToRefresh) {
        // Sends the bound controller and id. pullToRefresh is true when the load comes from
        // onRefresh.
        getPresenter().loadDetail(controller, id, pullToRefresh);
    }

    @Override protected void injectDependencies() {
        // Stores the activity's ActivityComponent, which createPresenter then reads.
        component = getComponent(ActivityComponent.class);
    }

    @Override
    public void showContent() {
        super.showContent();
        // Stops the swipe spinner once content is shown, whatever kind of load it was.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        // On failure the spinner is stopped too, so it does not keep spinning over the error.
        swipeRefreshLayout.setRefreshing(false);
        e.printStackTrace();
    }

    @Override public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        // Only a pull-to-refresh load turns the spinner on, and only when it is not already
        // spinning, as it is after the user swipes.
        if (pullToRefresh && !swipeRefreshLayout.isRefreshing()) {
            // Posted to the view's queue, so the spinner is switched on after the current pass
            // rather than immediately.
            swipeRefreshLayout.post(new Runnable() {
                @Override public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override public void onRefresh() {
        // A swipe reloads the same record with pullToRefresh true.
        loadData(true);
    }
}
