/*
 * Offers a static inject hook for a view; its body currently does nothing.
 */
package de.dorleto.android.baby.view.widget;

import android.view.View;

public class Views {

    public static void inject(View view) {
    }
}
