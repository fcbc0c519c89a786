/*
 * Lets a holder hand out its dependency-injection component of type T.
 */
package de.dorleto.android.baby.di;

public interface IHasComponent<T> {
    T getComponent();
}
