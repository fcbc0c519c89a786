/*
 * Signals a null result list. It extends Throwable directly, so a catch of Exception does not
 * catch it.
 */
package de.dorleto.android.baby.view.address;

public class NoHitException extends Throwable {
}
