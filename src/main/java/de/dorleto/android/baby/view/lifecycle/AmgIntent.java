/*
 * Empty class with no fields or methods, so it carries no state.
 */
package de.dorleto.android.baby.view.lifecycle;

public class AmgIntent {

}
