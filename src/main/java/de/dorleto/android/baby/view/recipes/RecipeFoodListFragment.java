/*
 * A Mosby LCE fragment that lists the recipes of one category. injectDependencies stores the
 * ActivityComponent and injects the adapter. createPresenter later takes the presenter from that
 * same component, so injection has to come first. loadData asks the presenter for the bound
 * category. setData, showLoading, showContent and showError then update the adapter and the
 * refresh spinner. The view state keeps the last RecipeResponse, read through getData.
 */
package de.dorleto.android.baby.view.recipes;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.ParcelableDataLceViewState;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.RecipeModel;
import de.dorleto.android.baby.data.model.RecipeResponse;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.view.PocketKnifeIntents;
import de.dorleto.android.baby.view.adapter.RecipeAdapter;
import de.dorleto.android.baby.view.base.BaseLce2Fragment;
import de.dorleto.android.baby.view.widget.EmptyViewSwipeRefreshLayout;

import javax.inject.Inject;

import pocketknife.BindArgument;
import pocketknife.PocketKnife;

/**
 * Lists the recipes of one meal category, loaded by the presenter, with pull-to-refresh. Tapping a
 * row opens the recipe.
 */
public class RecipeFoodListFragment extends BaseLce2Fragment<ListView, RecipeListView, RecipeListPresenter, RecipeResponse>
        implements SwipeRefreshLayout.OnRefreshListener, RecipeListView {

    @Inject
    RecipeAdapter recipeAdapter;

    @BindArgument
    int category;

    @Bind(R.id.swipeRefresh)
    EmptyViewSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the last response passed to setData. getData hands it to the view state so it can be
     * saved; it is null until the first setData.
     */
    private RecipeResponse mData;

    /**
     * Set in injectDependencies and read by createPresenter. It is null before injection.
     */
    private ActivityComponent component;

    @NonNull
    @Override
    public RecipeListPresenter createPresenter() {
        // This depends on injectDependencies having already run; otherwise component is null and
        // this throws NullPointerException.
        return component.getRecipePresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds category, which loadData and onItemClick both read. It throws if the argument is
        // missing.
        PocketKnife.bindArguments(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.listview;
    }

    @Override
    protected void injectDependencies() {
        component = getComponent(ActivityComponent.class);
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView is the ListView of the base LCE fragment, given the recipe adapter injected
        // earlier.
        contentView.setFastScrollEnabled(true);
        contentView.setAdapter(recipeAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Pull to refresh starts only when every shown one of the list and the empty view's scroll
        // view is at its top. If either can still scroll up, the gesture scrolls it instead.
        swipeRefreshLayout.setSwipeableChildren(R.id.contentView, R.id.listViewScrollView);
    }

    @NonNull
    @Override
    public LceViewState<RecipeResponse, RecipeListView> createViewState() {
        // This view state keeps the data from getData in a Parcelable form across configuration
        // changes, which ties the saved content to mData.
        return new ParcelableDataLceViewState<>();
    }

    @Override
    public RecipeResponse getData() {
        return mData;
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // The same message is used for every error, whether or not it came from a pull to refresh.
        return getString(R.string.error_loading_recipe);
    }

    @Override
    public void setData(RecipeResponse data) {
        mData = data;
        // mData is stored before the adapter is filled, so getData returns the same response the
        // list shows.
        recipeAdapter.setItems(data.result);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is passed on, letting the presenter report a refresh rather than a first
        // load.
        getPresenter().loadList(category, pullToRefresh);
    }

    @OnItemClick(R.id.contentView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the parent at the clicked position, and the detail intent gets it
        // together with this fragment's category.
        RecipeModel recipeModel = (RecipeModel) parent.getItemAtPosition(position);
        startActivity(new PocketKnifeIntents(getActivity()).getRecipeDetailIntent(recipeModel, category));
    }

    @Override
    public void onRefresh() {
        // A swipe goes through the same load path as any other load, flagged as a pull to refresh.
        loadData(true);
    }

    @Override
    public void showContent() {
        super.showContent();
        // Stopping the spinner after both content and error makes sure a refresh never leaves it
        // spinning.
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
        // The spinner is started only for a pull to refresh that is not already showing one. The
        // call is posted, so it runs on a later turn of the UI thread's message queue instead of
        // inside showLoading.
        if (pullToRefresh && !swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }
}
