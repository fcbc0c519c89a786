/*
 * Lets an action written for activities also run from a fragment by forwarding it to the
 * fragment's host activity.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.support.v4.app.Fragment;

public abstract class DefaultLifecycleAction implements LifecycleAction {

    @Override
    public void executeInFragment(Fragment fragment) {
        executeInActivity(fragment.getActivity());
    }
}
