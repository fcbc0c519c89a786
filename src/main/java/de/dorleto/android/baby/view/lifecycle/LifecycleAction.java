/*
 * Declares an action with one entry point for a FragmentActivity and one for a Fragment, plus a
 * Trigger that receives such actions.
 */
package de.dorleto.android.baby.view.lifecycle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public interface LifecycleAction {

    void executeInActivity(FragmentActivity activity);

    void executeInFragment(Fragment fragment);

    interface Trigger {

        void executeAction(LifecycleAction action);
    }
}
