/*
 * Finds SleepAidActivity's four bound views in the given source and writes them into its fields.
 * unbind sets the same four fields back to null, so it should follow the point where the activity
 * stops using those views.
 */
package de.dorleto.android.baby.view.music;

import android.view.View;

import butterknife.ButterKnife;

import de.dorleto.android.baby.R;

/**
 * This code is generated. Do not modify by hand.
 */
public class SleepAidActivity$$ViewBinder<T extends de.dorleto.android.baby.view.music.SleepAidActivity> implements ButterKnife.ViewBinder<T> {
    public SleepAidActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;

        // loadingView is typed View, so it is stored without castView; the other three are cast to
        // their field types.
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = view;

        view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
        target.errorView = finder.castView(view, R.id.errorView, "field 'errorView'");

        // The swipeRefresh id fills mContentContainer, so here the id and the field name differ.
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'mContentContainer'");
        target.mContentContainer = finder.castView(view, R.id.swipeRefresh, "field 'mContentContainer'");

        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.loadingView = null;
        target.errorView = null;
        target.mContentContainer = null;
        target.mRecyclerView = null;
    }
}
