/*
 * Empty marker event; only its type carries any meaning.
 */
package de.dorleto.android.baby.events;

public class ServicePlayEvent {
}
