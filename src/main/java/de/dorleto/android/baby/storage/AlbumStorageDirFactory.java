/*
 * Subclasses implement this to return the File for a given album name.
 */
package de.dorleto.android.baby.storage;

import java.io.File;

public abstract class AlbumStorageDirFactory {
    public abstract File getAlbumStorageDir(String albumName);
}
