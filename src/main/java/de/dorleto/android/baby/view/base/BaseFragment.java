package de.dorleto.android.baby.view.base;

import de.dorleto.android.baby.di.IHasComponent;
import de.dorleto.android.baby.view.lifecycle.LifecycleFragment;

public class BaseFragment extends LifecycleFragment {

    /**
     * Set custom indeterminate progress indicator for this activity
     *
     * @param shouldLoading
     */
    public void loader(boolean shouldLoading) {
        if (isUsable()) {
            getBabyActivity().setSupportProgressBarIndeterminateVisibility(shouldLoading);
        }
    }

    /**
     * Check if fragment is attached to an activity
     *
     * @return
     */
    protected boolean isUsable() {
        return getActivity() != null;
    }

    /**
     * Get reference to activity
     *
     * @return
     */
    protected BaseNavActivity getBabyActivity() {
        return (BaseNavActivity) getActivity();
    }

    /**
     * Note: this uses the Activity as a proxy for retrieval
     *
     * @param componentType
     * @param <T>
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <T> T getComponent(Class<T> componentType) {
        return componentType.cast(((IHasComponent) getActivity()).getComponent());
    }
}
