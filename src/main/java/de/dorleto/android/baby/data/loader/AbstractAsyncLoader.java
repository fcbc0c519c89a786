package de.dorleto.android.baby.data.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import timber.log.Timber;

/**
 * Loader that runs {@link #loadInBackground()} on a background thread and keeps the result, so
 * it is delivered again when the loader restarts without loading anew.
 * An exception while loading is passed to {@link #showError(Exception)} and delivers null.
 *
 * @param <D> type of the loaded data
 */
public abstract class AbstractAsyncLoader<D> extends AsyncTaskLoader<D> {

    private D mData;

    public AbstractAsyncLoader(Context context) {
        super(context);
    }

    @Override
    protected D onLoadInBackground() {
        try {
            return super.onLoadInBackground();
        } catch (Exception e) {
            Timber.e(e, "Loading failed");
            showError(e);
            return null;
        }
    }

    /**
     * Called on the loader's background thread when loading failed.
     *
     * @param e the cause
     */
    protected void showError(Exception e) {
    }

    @Override
    public void deliverResult(D data) {
        if (isReset()) {
            return;
        }
        mData = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (mData != null) {
            deliverResult(mData);
        }
        if (takeContentChanged() || mData == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        mData = null;
    }
}
