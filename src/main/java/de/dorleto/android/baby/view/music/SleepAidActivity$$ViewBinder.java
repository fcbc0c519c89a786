package de.dorleto.android.baby.view.music;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.view.widget.EmptyViewSwipeRefreshLayout;

/**
 * This code is generated. Do not modify by hand.
 */
public class SleepAidActivity$$ViewBinder<T extends de.dorleto.android.baby.view.music.SleepAidActivity> implements ButterKnife.ViewBinder<T> {
    public SleepAidActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        view = (View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = view;

        view = (View) finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
        target.errorView = (TextView) finder.castView(view, R.id.errorView, "field 'errorView'");

        view = (View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'mContentContainer'");
        target.mContentContainer = (EmptyViewSwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'mContentContainer'");

        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.loadingView = null;
        target.errorView = null;
        target.mContentContainer = null;
        target.mRecyclerView = null;
    }
}
