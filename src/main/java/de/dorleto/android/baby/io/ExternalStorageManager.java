/*
 * Resolves sound and image files inside the app's external files directory, taken from the
 * application context. Image lookups create the images folder first; sound lookups do not create
 * their folder.
 */
package de.dorleto.android.baby.io;

import android.app.Application;
import android.content.Context;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExternalStorageManager {

    protected static final String SOUND_DIRECTORY = "/sound/%s";
    protected static final String IMAGES_DIRECTORY = "/images/%s";

    private Context mContext;

    @Inject
    public ExternalStorageManager(Application application) {
        mContext = application.getApplicationContext();
    }

    public File getSoundFile(String sound) {
        // For example, getSoundFile("rain.mp3") resolves to the external files directory plus
        // /sound/rain.mp3.
        return new File(getStorage(),String.format(SOUND_DIRECTORY, sound));
    }

    public File getImagesFile(String image) {
        // mkdir creates only this one level, and its result is ignored.
        if (!new File(getStorage(),"images").exists()){
            new File(getStorage(),"images").mkdir();
        }
        return new File(getStorage(),String.format(IMAGES_DIRECTORY, image));
    }

    /**
     * Get the app-specific external files directory.
     *
     * @return The file representing the external files directory of the
     *         application
     */
    private File getStorage() {
        return mContext.getExternalFilesDir(null);
    }
}
