/*
 * Tells EntryAdapter whether a list row is a section header or an entry.
 */
package de.dorleto.android.baby.item;

public interface Item {
    boolean isSection();
}
