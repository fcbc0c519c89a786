package de.dorleto.android.baby;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import timber.log.Timber;

/**
 * Lets the camera app write the photo it takes into the app's private cache directory: newUri
 * hands out a content Uri for the photo file, and openFile opens that file for the camera app.
 * The app itself reads the file directly through getPhoto.
 */
public class BabyPhotoStore extends ContentProvider {

    public static final String AUTHORITY = "de.dorleto.android.baby.photostore";

    private static final String PHOTO_NAME = "photo.jpg";

    public static File getPhoto(File cacheDir) {
        return new File(cacheDir, PHOTO_NAME);
    }

    /**
     * Deletes an earlier photo first, so a capture that writes nothing leaves no old photo behind.
     */
    public static Uri newUri(Context context) {
        File photo = getPhoto(context.getCacheDir());
        if (photo.exists() && !photo.delete()) {
            Timber.w("Could not delete the old photo %s", photo);
        }
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY).path(PHOTO_NAME).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Opens the photo file; a write mode starts it empty.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int fileMode = mode.contains("w")
                ? ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE
                : ParcelFileDescriptor.MODE_READ_ONLY;
        return ParcelFileDescriptor.open(getPhoto(getContext().getCacheDir()), fileMode);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    /**
     * Only file access is offered.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update");
    }
}
