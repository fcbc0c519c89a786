/*
 * Shows the sleep-aid music list in a RecyclerView inside a pull-to-refresh container and switches
 * among a loading view, the list and an error view. Each lifecycle override calls super first and
 * then forwards to a Mosby view-state delegate, which gets the presenter through createPresenter
 * and, when there is no earlier view state, calls onNewViewStateInstance to start a load. Each
 * show method animates the views and also records the matching state in viewState, so a recreated
 * screen can be put back the same way. The presenter delivers data through setData and asks for
 * redraws through refreshData and setDownloaded.
 */
package de.dorleto.android.baby.view.music;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpViewStateDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpViewStateDelegateImpl;
import com.hannesdorfmann.mosby.mvp.lce.LceAnimator;
import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.data.ParcelableDataLceViewState;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.data.model.MusicResponse;
import de.dorleto.android.baby.di.components.ActivityComponent;
import de.dorleto.android.baby.di.components.AppComponent;
import de.dorleto.android.baby.di.components.DaggerActivityComponent;
import de.dorleto.android.baby.di.modules.ActivityModule;
import de.dorleto.android.baby.view.adapter.MusicAdapter;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.widget.EmptyViewSwipeRefreshLayout;

import pocketknife.PocketKnife;

public class SleepAidActivity extends BaseNavActivity implements
        ActivityMvpViewStateDelegateCallback<SleepAidView, SleepAidPresenter>, SleepAidView
                , SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.swipeRefresh)
    EmptyViewSwipeRefreshLayout mContentContainer;

    @Bind(R.id.loadingView)
    View loadingView;

    @Bind(R.id.errorView)
    TextView errorView;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private SleepAidPresenter presenter;
    private MusicAdapter mAdapter;
    private MusicResponse mMusicData;
    private ActivityComponent component;


    /**
     * The show methods write to this without a null check, so the delegate must have set it before
     * any of them runs.
     */
    LceViewState<MusicResponse, SleepAidView> viewState;

    protected boolean retainInstance;

    private ActivityMvpDelegate delegate = new ActivityMvpViewStateDelegateImpl(this);

    public SleepAidActivity() {
        // Combined with shouldInstanceBeRetained, this keeps the presenter and view state across
        // configuration changes but not when the activity finishes.
        setRetainInstance(true);
    }

    @Override
    public ViewState<SleepAidView> getViewState() {
        return viewState;
    }

    @Override
    public void setViewState(ViewState<SleepAidView> viewState) {
        // The cast needs an LceViewState; createViewState returns one, and any other type would
        // throw ClassCastException here.
        this.viewState = (LceViewState<MusicResponse, SleepAidView>) viewState;
    }

    @NonNull
    @Override
    public LceViewState<MusicResponse, SleepAidView> createViewState() {
        return new ParcelableDataLceViewState<>();
    }

    @Override
    public void setRestoringViewState(boolean restoringViewState) {

    }

    @Override
    public boolean isDrawer() {
        return true;
    }

    @Override
    public boolean isRestoringViewState() {
        // This returns false unconditionally and setRestoringViewState ignores its argument, so
        // showLightError toasts on every call, even while a saved state is replayed.
        return false;
    }


    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }




    @Override
    public void onNewViewStateInstance() {
        // This runs only when there is no earlier view state; loadData(false) makes showLoading
        // bring in the full-screen loading view rather than the refresh spinner.
        loadData(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        PocketKnife.bindExtras(this);
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate because ButterKnife needs the layout from getLayout
        // to be set, and the recycler setup below uses these fields.
        ButterKnife.bind(this );
        delegate.onCreate(savedInstanceState);

        setSubTitle("Einschlafhilfe");

        mAdapter = new MusicAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mContentContainer.setSwipeableChildren(R.id.recyclerView, R.id.scrollviewRecycler);
        mContentContainer.setOnRefreshListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.recyclerview;
    }

    @Override
    protected void setupComponent(AppComponent appComponent){
        // createPresenter reads this component, so it must be built before the delegate asks for a
        // presenter. The app component comes from BabyApplication.getInjectComponent, not from the
        // parameter.
        component = DaggerActivityComponent.builder()
                .appComponent(BabyApplication.getInjectComponent(this))
                .activityModule(new ActivityModule())
                .build();
    }

    @Override
    protected void onStart() {
        super.onStart();
        delegate.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        delegate.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        delegate.onRestart();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        delegate.onContentChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @NonNull
    @Override
    public SleepAidPresenter createPresenter() {
        return component.getSleepAidPresenter();
    }

    @Override
    public SleepAidPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(SleepAidPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public SleepAidView getMvpView() {
        return this;
    }

    @Override
    public boolean isRetainInstance() {
        return retainInstance;
    }

    @Override
    public void setRetainInstance(boolean retain) {
        retainInstance = retain;
    }

    @Override
    public boolean shouldInstanceBeRetained() {
        // For example, on rotation isChangingConfigurations is true, so the presenter survives;
        // when the activity is finishing it is false and the presenter is dropped.
        return retainInstance && isChangingConfigurations();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        delegate.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }


    @Override
    public void showLoading(boolean pullToRefresh) {
        // A pull-to-refresh keeps the list visible and leaves the spinner to the refresh layout;
        // only a first load swaps in the loading view.
        if (!pullToRefresh) {
            animateLoadingViewIn();
        }
        viewState.setStateShowLoading(pullToRefresh);
    }

    @Override
    public void showContent() {
        mContentContainer.setRefreshing(false);
        animateContentViewIn();
        // This saves mMusicData, so setData must run before it for the saved state to hold any
        // data.
        viewState.setStateShowContent(mMusicData);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        mContentContainer.setRefreshing(false);
        // The message is always error_loading_music, whatever the throwable is.
        final String errorMsg = getErrorMessage(e, pullToRefresh);

        // A failed refresh keeps the current list and only shows a toast; a failed first load
        // replaces the list with the error view.
        if (pullToRefresh) {
            showLightError(errorMsg);
        } else {
            errorView.setText(errorMsg);
            animateErrorViewIn();
        }

        viewState.setStateShowError(e, pullToRefresh);
    }

    protected void animateErrorViewIn() {
        LceAnimator.showErrorView(loadingView, mRecyclerView, errorView);
    }

    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return getString(R.string.error_loading_music);
    }

    protected void showLightError(String msg) {
        if (!isRestoringViewState()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void animateLoadingViewIn() {
        LceAnimator.showLoading(loadingView, mRecyclerView, errorView);
    }

    protected void animateContentViewIn() {
        LceAnimator.showContent(loadingView, mRecyclerView, errorView);
    }

    @Override
    public void setData(MusicResponse data) {
        // The response is kept for showContent and getMusic. result must be non-null, since it
        // goes to the presenter for playback metadata and to the adapter.
        mMusicData = data;
        this.getPresenter().setMediaData(data.result);
        mAdapter.setMusicList(data.result);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // This uses the presenter field, which stays null until the delegate calls setPresenter.
        presenter.loadMusic(pullToRefresh);
    }

    @Override
    public Object onRetainNonMosbyCustomNonConfigurationInstance() {
        return delegate.onRetainCustomNonConfigurationInstance();
    }

    @Override
    public Object getNonMosbyLastCustomNonConfigurationInstance() {
        return delegate.getNonMosbyLastCustomNonConfigurationInstance();
    }


    @Override
    public void refreshData(){
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDownloaded(String url) {
        // Finds the first item whose sound equals url, marks only that item and redraws. With no
        // match, nothing changes.
        for(int i = 0; i<mAdapter.getList().size();i++){
            if(mAdapter.getList().get(i).sound.equals(url)){
                mAdapter.getList().get(i).isDownloaded = true;
                mAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public MusicResponse getMusic() {
        // This is null until the first setData; the presenter checks for null before using it.
        return mMusicData;
    }


    @Override
    public void onRefresh() {
        loadData(true);
    }
}
