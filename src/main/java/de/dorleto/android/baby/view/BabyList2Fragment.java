/*
 * Base list fragment that inflates its ListView from a layout and gives subclasses host helpers:
 * toggling the support toolbar's indeterminate progress and reading the activity's component as a
 * requested type.
 */
package de.dorleto.android.baby.view;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.ListView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.view.lifecycle.LifecycleList2Fragment;

public class BabyList2Fragment extends LifecycleList2Fragment<ListView> {

    /**
     * Does nothing while the fragment is detached, and otherwise assumes the host is an
     * AppCompatActivity.
     */
    public void loader(boolean showLoader) {
        if (isUsable()) {
            ((AppCompatActivity) getActivity()).setSupportProgressBarIndeterminateVisibility(showLoader);
        }
    }

    protected boolean isUsable() {
        return getActivity() != null;
    }

    @SuppressWarnings("unchecked")
    protected <T> T getComponent(Class<T> clazz) {
        return clazz.cast(((IHasComponent) getActivity()).getComponent());
    }

    @Override
    protected ListView createListView(Context context, LayoutInflater inflater) {
        // Inflated without a parent, so the base class is left to attach the returned view.
        return (ListView) inflater.inflate(R.layout.view_list, null);
    }
}
