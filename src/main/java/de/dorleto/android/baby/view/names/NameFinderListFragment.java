/*
 * Shows a list of names loaded through NameListPresenter for the current gender and letter filter,
 * with swipe-to-refresh; item clicks are forwarded to the host activity. The host writes
 * genderWomanMen and alphabet and then calls onRefresh. loadData passes both filters to the
 * presenter, and the results arrive in setData, which fills the adapter. The LCE base switches
 * between the loading, content and error views, and the overrides here keep the swipe spinner in
 * step with that state.
 */
package de.dorleto.android.baby.view.names;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.ParcelableDataLceViewState;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.NameFinderResponse;
import de.dorleto.android.baby.data.model.NameModel;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.view.adapter.NamesAdapter;
import de.dorleto.android.baby.view.base.BaseLce2Fragment;
import de.dorleto.android.baby.view.widget.EmptyViewSwipeRefreshLayout;

import javax.inject.Inject;

public class NameFinderListFragment extends BaseLce2Fragment<ListView, NameListView, NameListPresenter, NameFinderResponse>
    implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

  private ActivityComponent component;
  /**
   * These are the filters for the first load, before any spinner selection; the host activity
   * overwrites them directly.
   */
  public String genderWomanMen = "männlich";
  public String alphabet = "a";

  @Inject NamesAdapter namesAdapter;

  @Bind(R.id.swipeRefresh) EmptyViewSwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is what getData returns to the LCE view state.
   */
  private NameFinderResponse mData;
  private NameListEventsCallback mSelectedListener;

  @Override @NonNull
  public NameListPresenter createPresenter() {
    // component is set in injectDependencies, so the presenter can only be created after that
    // method has run.
    return component.getFinderListPresenter();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected int getLayoutRes() {
    return R.layout.listview;
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Injects namesAdapter before onViewCreated sets it on the list.
    getComponent(ActivityComponent.class).inject(this);

    // The host must implement NameListEventsCallback. Any other host fails here at attach time
    // rather than on the first click.
    try {
      mSelectedListener = (NameListEventsCallback) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement NameListEventsCallback in Activity");
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // contentView is the ListView bound through the base fragment.
    contentView.setFastScrollEnabled(true);
    contentView.setAdapter(namesAdapter);
    contentView.setOnItemClickListener(this);
    swipeRefreshLayout.setOnRefreshListener(this);
    //Identify the child(ListView) that wants to handle the swipe. This will make sure the activity indicator only shows when the user swipes down in the List.
    swipeRefreshLayout.setSwipeableChildren(R.id.contentView, R.id.listViewScrollView);
  }

  @Override @NonNull
  public LceViewState<NameFinderResponse, NameListView> createViewState() {
    return new ParcelableDataLceViewState<>();
  }

  @Override public NameFinderResponse getData() {
    return mData;
  }

  @Override protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
    return getString(R.string.error_loading_name);
  }

  @Override public void setData(NameFinderResponse data) {
    mData = data;
    // Replaces the adapter's items with the results of this response.
    namesAdapter.setItems(data.results);
  }

  @Override public void loadData(boolean pullToRefresh) {
    // The filter fields are read at call time, so a change made by the activity takes effect on
    // the next load.
    getPresenter().loadNames(genderWomanMen, alphabet, pullToRefresh);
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
    e.printStackTrace();
  }

  @Override
  public void showLoading(boolean pullToRefresh) {
    super.showLoading(pullToRefresh);
    // This runs only for pull-to-refresh. The post defers setRefreshing until the view's message
    // queue runs, so the indicator is shown after the layout is ready.
    if (pullToRefresh && !swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.post(new Runnable() {
        @Override
        public void run() {
          swipeRefreshLayout.setRefreshing(true);
        }
      });
    }
  }

  @Override public void onRefresh() {
    loadData(true);
  }

  @Override protected void injectDependencies() {
    // Stores the component for createPresenter before the fields are injected.
    component = getComponent(ActivityComponent.class);
    component.inject(this);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The adapter item at the clicked position is cast to NameModel and passed to the host.
    mSelectedListener.onListItemSelected((NameModel) parent.getItemAtPosition(position));
  }

  public interface NameListEventsCallback {
    void onListItemSelected(NameModel nameModel);
  }

}
