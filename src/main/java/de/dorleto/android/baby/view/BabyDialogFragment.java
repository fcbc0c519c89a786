/*
 * Base dialog fragment giving subclasses typed access to their host: the activity as a
 * BaseNavActivity, or null when it is another kind, and the activity's component cast to a
 * requested class.
 */
package de.dorleto.android.baby.view;

import android.app.Activity;

import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.view.base.BaseNavActivity;
import de.dorleto.android.baby.view.lifecycle.LifecycleDialogFragment;

public class BabyDialogFragment extends LifecycleDialogFragment {

    protected BaseNavActivity getBabyActivity() {
        Activity activity = getActivity();
        if (activity instanceof BaseNavActivity) {
            return (BaseNavActivity) activity;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected <T> T getComponent(Class<T> clazz) {
        // Throws ClassCastException when the host does not implement IHasComponent or its
        // component is not an instance of clazz.
        return clazz.cast(((IHasComponent) getActivity()).getComponent());
    }

}
