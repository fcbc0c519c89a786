/*
 * Marker event with no fields; its type alone carries the signal.
 */
package de.dorleto.android.baby.events;

public class Finished {
    public Finished() {

    }
}
