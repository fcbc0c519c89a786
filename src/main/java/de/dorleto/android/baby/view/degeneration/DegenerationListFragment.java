/*
 * Shows a list of items fetched by the presenter, with loading, content and error states and
 * pull-to-refresh. loadData asks the presenter for the list, and the response arrives through
 * setData, which stores it for getData and fills the injected adapter. The show* overrides keep
 * the swipe indicator in step with the current state. Tapping a row opens that item's video, and a
 * menu icon opens a notice dialog.
 */
package de.dorleto.android.baby.view.degeneration;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.ParcelableDataLceViewState;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.ServiceApiProvider;
import de.dorleto.android.baby.data.model.DegenerationModel;
import de.dorleto.android.baby.data.model.DegenerationResponse;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.DegenerationAdapter;
import de.dorleto.android.baby.view.base.BaseLce2Fragment;
import de.dorleto.android.baby.view.fragment.dialog.NoticeDialogFragment;
import de.dorleto.android.baby.view.widget.EmptyViewSwipeRefreshLayout;

import javax.inject.Inject;

public class DegenerationListFragment extends BaseLce2Fragment<ListView, DegenerationListView, DegenerationListPresenter,
        DegenerationResponse> implements SwipeRefreshLayout.OnRefreshListener {

    @Inject
    ServiceApiProvider serviceApiProvider;

    @Inject
    DegenerationAdapter degenerationAdapter;

    @Bind(R.id.swipeRefresh)
    EmptyViewSwipeRefreshLayout swipeRefreshLayout;

    private DegenerationResponse mData;

    private ActivityComponent component;

    @Override
    public void onAttach(Activity activity) {
        getComponent(ActivityComponent.class).inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.listview;
    }

    @Override
    protected void injectDependencies() {
        // Also injects this fragment and keeps the component, which createPresenter needs; if
        // createPresenter runs before this method, component is null and it throws
        // NullPointerException.
        component = getComponent(ActivityComponent.class);
        component.inject(this);
    }

    @NonNull
    @Override
    public DegenerationListPresenter createPresenter() {
        return component.getDegenerationPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentView.setFastScrollEnabled(true);
        contentView.setAdapter(degenerationAdapter);
        // Pull gestures call onRefresh, which reloads with pullToRefresh set to true.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setSwipeableChildren(R.id.contentView, R.id.listViewScrollView);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The same message is returned for every failure, whatever the exception or refresh mode.
        return getString(R.string.error_loading_degeneration);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notice, menu);

        Drawable drawable = menu.findItem(R.id.menu_notice).getIcon();
        // Wrapping lets DrawableCompat apply the tint on older platform versions as well; the
        // wrapped drawable, not the original, carries the tint, so it is the one set back as the
        // icon.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.WHITE);

        menu.findItem(R.id.menu_notice).setIcon(drawable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()) {
            case R.id.menu_notice:
                NoticeDialogFragment.newInstance().show(getActivity().getFragmentManager(), "dialog_notice");
                break;
            default:
                break;
        }
        // Super's result is returned for every item, including after the notice dialog is shown.
        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public LceViewState<DegenerationResponse, DegenerationListView> createViewState() {
        return new ParcelableDataLceViewState<>();
    }

    @Override
    public DegenerationResponse getData() {
        // Null until the first setData call.
        return mData;
    }

    @Override
    public void setData(final DegenerationResponse data) {
        mData = data;
        // data must be non-null here, since its result field is read directly.
        degenerationAdapter.setItems(data.result);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadVideos(pullToRefresh);
    }

    @OnItemClick(R.id.contentView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the adapter returning DegenerationModel items.
        DegenerationModel degenerationModel = (DegenerationModel)parent.getItemAtPosition(position);
        startActivity(new PocketKnifeIntents(getActivity()).getVideoIntent(degenerationModel.getVideo()));
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void showContent() {
        super.showContent();
        // Loading is over once content or an error is shown, so the swipe indicator is stopped
        // here and likewise in showError, so a failed refresh does not leave it spinning.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        super.showError(e, pullToRefresh);
        swipeRefreshLayout.setRefreshing(false);
        e.printStackTrace();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        // Only pull-to-refresh loads drive the swipe indicator, and the isRefreshing check skips
        // turning it on when the gesture already did. Posting defers the call to the view's
        // message queue, so it runs after the current UI work rather than immediately.
        if(pullToRefresh && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }

}
