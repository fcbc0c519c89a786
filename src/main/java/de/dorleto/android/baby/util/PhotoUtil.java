package de.dorleto.android.baby.util;

import java.io.File;

import timber.log.Timber;

public class PhotoUtil {

    /**
     * Deletes a stored photo, if it exists.
     *
     * @param file photo file
     */
    public static void removeFile(File file) {
        if (file.exists() && !file.delete()) {
            Timber.w("Could not delete %s", file.getAbsolutePath());
        }
    }
}
