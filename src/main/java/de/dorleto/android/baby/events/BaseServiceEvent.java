package de.dorleto.android.baby.events;

import de.dorleto.android.baby.media.AudioPlaybackService;

/**
 * Base class for events that contain a reference to the service
 * allowing the controller to control playback
 */
public abstract class BaseServiceEvent {

    public final AudioPlaybackService mService;

    /**
     * Constructor
     *
     * @param service service
     */
    public BaseServiceEvent(final AudioPlaybackService service) {
        this.mService = service;
    }

    /**
     * @return referenced service.
     */
    public AudioPlaybackService getService() {
        return mService;
    }
}
