/*
 * Lets callers test an adapter for emptiness and clear its contents.
 */
package de.dorleto.android.baby.view.adapter;

public interface AdapterInterface {

    boolean isEmpty();

    void clear();
}
