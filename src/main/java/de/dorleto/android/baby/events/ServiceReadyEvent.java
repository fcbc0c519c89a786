package de.dorleto.android.baby.events;

import de.dorleto.android.baby.media.AudioPlaybackService;

/**
 * Indicates that the service has been loaded and is ready to use.
 */
public class ServiceReadyEvent extends BaseServiceEvent {

    public ServiceReadyEvent(final AudioPlaybackService service) {
        super(service);
    }
}
