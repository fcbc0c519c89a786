/*
 * ServiceConnectionManager specialised for AudioPlaybackService and its AudioBinder;
 * getServiceClass supplies the service class the base class works with.
 */
package de.dorleto.android.baby.media;

import android.content.Context;

import de.dorleto.android.baby.util.ServiceConnectionManager;

public class MusicConnectionManager extends ServiceConnectionManager<AudioPlaybackService, AudioPlaybackService.AudioBinder> {

    public MusicConnectionManager(Context context) {
        super(context);
    }

    @Override
    protected Class<AudioPlaybackService> getServiceClass() {
        return AudioPlaybackService.class;
    }
}
