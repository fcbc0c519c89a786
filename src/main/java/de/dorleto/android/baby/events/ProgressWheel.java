/*
 * Immutable event with a single boolean flag named show.
 */
package de.dorleto.android.baby.events;

public class ProgressWheel {
    public final boolean show;

    public ProgressWheel(boolean show) {
        this.show = show;
    }
}
