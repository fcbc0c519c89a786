package de.dorleto.android.baby.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * Support fragment whose whole view is a list view of type E, made by the subclass.
 */
public abstract class ListFragment<E extends AbsListView> extends Fragment {

    /**
     * Creates the list view that becomes this fragment's view.
     */
    protected abstract E createListView(Context context, LayoutInflater inflater);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createListView(getActivity(), inflater);
    }
}
