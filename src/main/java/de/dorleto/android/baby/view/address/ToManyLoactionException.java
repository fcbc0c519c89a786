/*
 * Signals a response whose first entry has a non-empty state. It extends Throwable directly, not
 * Exception.
 */
package de.dorleto.android.baby.view.address;

public class ToManyLoactionException extends Throwable {
}
