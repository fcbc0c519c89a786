package de.dorleto.android.baby.events;

/**
 * Sucessful preparation of audio from remote server
 */
public class ServiceCompleteEvent {
}
