package de.dorleto.android.baby.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.ListView;
import android.widget.TextView;

import com.madgag.android.listviews.ViewHoldingListAdapter;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.util.ToastUtil;
import de.dorleto.android.baby.view.BabyListFragment;
import de.dorleto.android.baby.view.fragment.dialog.LoadingDialogFragment;

import java.util.List;

/**
 * An abstract list fragment that loads its elements through the {@link LoaderManager}.
 */
public abstract class ListLoadingNewFragment<E> extends BabyListFragment
        implements LoaderManager.LoaderCallbacks<List<E>> {

    private TextView emptyView;

    LoadingDialogFragment newFragment = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        emptyView = (TextView) getView().findViewById(R.id.empty_list_text);
        getListView().setEmptyView(getView().findViewById(R.id.empty_list_layout));
        getLoaderManager()
                .initLoader(0, null, this);
        configurationList(getListView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    /**
     * Restarts the loader.
     */
    public void refresh() {
        if (getActivity() != null)
            getLoaderManager().restartLoader(0, null, this);
    }

    /**
     * Set a text for the empty list.
     *
     * @param resString string resource id
     */
    public void setEmptyView(int resString) {
        emptyView.setText(resString);
    }

    /**
     * Shows a loading dialog.
     *
     * @param id loader id
     * @param args loader arguments
     * @return always null
     */
    @Override
    public Loader<List<E>> onCreateLoader(int id, Bundle args) {
        DialogFragment newFragment = LoadingDialogFragment.newInstance(null, getString(R.string.loading), false);
        newFragment.show(getFragmentManager(), "req_pending");

        return null;
    }

    /**
     * Fill the list with items and if present close the loading dialog.
     *
     * @param loader loader
     * @param items  loading data
     */
    @Override
    public void onLoadFinished(Loader<List<E>> loader, List<E> items) {
        setList(items);

        final DialogFragment dialogFragment = (DialogFragment) getFragmentManager().findFragmentByTag("req_pending");
        if (dialogFragment != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dialogFragment.dismiss();
                }
            });
        }

    }

    /**
     * Creates a ListAdapter or set a new list for the ListAdapter.
     *
     * @param items items to show
     */
    private void setList(List<E> items) {
        @SuppressWarnings("unchecked")
        ViewHoldingListAdapter<E> listAdapter = (ViewHoldingListAdapter<E>) getListAdapter();
        if (listAdapter == null)
            setListAdapter(adapterFor(items));
        else
            listAdapter.setList(items);

    }

    /**
     * Should return a {@link ViewHoldingListAdapter}.
     *
     * @param items items to show
     * @return adapter for the items
     */
    protected abstract ViewHoldingListAdapter<E> adapterFor(List<E> items);

    /**
     * Handy for setting divider, empty text ...
     *
     * @param list the list view
     */
    protected abstract void configurationList(ListView list);

    /**
     * @param loader loader with the items
     */
    @Override
    public void onLoaderReset(Loader<List<E>> loader) {
    }

    /**
     * Pop up a toast if the {@link android.app.Activity} exists.
     *
     * @param message string resource id of the message
     */
    protected void showError(int message) {
        Activity a = getActivity();
        if (a != null)
            ToastUtil.toastOnUiThread(a, getString(message));
    }

    protected Handler handler = new Handler();

}
