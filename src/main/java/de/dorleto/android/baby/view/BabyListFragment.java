/*
 * Base list fragment that gives subclasses host helpers: toggling the support toolbar's
 * indeterminate progress only while attached, and reading the activity's component, cast to a
 * requested type.
 */
package de.dorleto.android.baby.view;

import android.support.v7.app.AppCompatActivity;

import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.view.lifecycle.LifecycleListFragment;

public class BabyListFragment extends LifecycleListFragment {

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
}
