/*
 * Scales images into bitmaps, saves them as encrypted JPEG files and loads them back into views.
 * Downscaling and copying come in two forms: direct methods, and lifecycle actions that hold the
 * arguments until an activity is supplied. The work is passed to FileOperations.execute, which
 * builds a bitmap with the plain Picasso instance, writes it through encodeAndSaveFile and reports
 * the generated file name to the callback. Loading runs the other way: a file URI for a saved
 * image is handed to mPicassoCrypto.
 */
package de.dorleto.android.baby.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.persistent.AsyncCallback;
import de.dorleto.android.baby.persistent.FileOperations;
import de.dorleto.android.baby.view.Bitmaps;
import de.dorleto.android.baby.view.CropSquareTransformation;
import de.dorleto.android.baby.view.lifecycle.DefaultLifecycleAction;
import de.dorleto.android.baby.view.lifecycle.LifecycleAction;
import de.dorleto.android.baby.view.widget.image.FramedImageView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;

public class Images {

    public static final int TARGET_IMAGE_SIZE = 800;

    /**
     * Holds only the most recent target made by the FramedImageView form of loadBitmap; each frame
     * keeps its own target through its tag.
     */
    private Target loadtarget;
    private final ExternalStorageManager mExternalStorageManager;
    private final Crypto mCrypto;
    private final Entity mEntity;
    /**
     * mPicassoCrypto loads saved image files. mPicasso, the instance injected as NoCrypto, is the
     * one passed to Bitmaps when bitmaps are built from sources.
     */
    private final Picasso mPicassoCrypto;
    private final Picasso mPicasso;

    @Inject
    public Images(ExternalStorageManager exernalStorageManager, @Named("NoCrypto") Picasso picasso, Picasso picassoCrypto, Crypto crypto, Entity entity) {

        mExternalStorageManager = exernalStorageManager;
        mPicasso = picasso;
        mPicassoCrypto = picassoCrypto;
        mCrypto = crypto;
        mEntity = entity;
    }

    /** Resizes bitmaps in a background thread
     * @param file Source file
     * @param size Target size
     * @param isSquare specifies if the image should be shown square
     * @param callback Callback
     */
    public LifecycleAction downsampleSquareAsync(File file, int size, boolean isSquare, AsyncCallback<String> callback) {
        // The returned action keeps the arguments and calls the activity form of this method only
        // when executeInActivity runs.
        return new DownScale(file, size, isSquare, callback);
    }

    /** Resizes bitmaps in a background thread
     * @param activity Encapsulating activity
     * @param file Source file
     * @param size Target size
     * @param isSquare specifies if the image should be shown square
     * @param callback Callback
     */
    public void downsampleSquareAsync(final Activity activity, final File file, final int size,
                                      final boolean isSquare, final AsyncCallback<String> callback) {

        // The callback is called from inside this runnable, on whatever thread FileOperations
        // uses, and not on the caller's thread.
        FileOperations.execute(new Runnable() {
            @Override
            public void run() {
            	Bitmap bitmap = null;
            	try {
            		bitmap = Bitmaps.with(activity)
                                    .scale(size)
                            		.setFile(file)
                            		.square(isSquare)
                            		.create(mPicasso);
                    if (bitmap == null) { // While creating bitmap something went wrong
                    	callback.onError(new IllegalStateException("No bitmap to write, probably" +
                                " no data in source file " + file.getAbsolutePath()));
                    } else {
                        // Each save gets a freshly generated name, so the source file is never
                        // overwritten. The callback receives only the name, not the full path.
                        String fileName = geFileName();
                        encodeAndSaveFile(bitmap, fileName); // Save to file if everything went fine

                        callback.onSuccess(fileName);
                    }

                } catch (IOException | KeyChainException | CryptoInitializationException e) {
                    e.printStackTrace();
                    callback.onError(e);
                } finally {
                    // The bitmap is recycled whether saving succeeded or failed; by then
                    // encodeAndSaveFile has already turned it into JPEG bytes.
                    if (bitmap != null){
                        bitmap.recycle();
                    }
                }
            }
        });
    }

    private String geFileName() {
        // Names have one-second resolution, following yyyyMMdd_HHmmss. Two saves in the same
        // second get the same name, and the later write replaces the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return "images_" + timeStamp + ".jpg";
    }

    /**
     * Deferred form of the File-based downsampling; it only keeps the arguments until an activity
     * is supplied.
     */
    private class DownScale extends DefaultLifecycleAction {
        File file;
        int size;
        private final boolean mIsSquare;
        AsyncCallback<String> callback;

        public DownScale(File file, int size, boolean isSquare, AsyncCallback<String> callback) {
            this.file = file;
            this.size = size;
            mIsSquare = isSquare;
            this.callback = callback;
        }

        @Override
        public void executeInActivity(FragmentActivity activity) {
            downsampleSquareAsync(activity, file, size, mIsSquare, callback);

        }
    }

    public LifecycleAction copyAsync(Uri uri, File file, int size, boolean isSquare, AsyncCallback<String> callback) {
        return new Copy(uri, file, size, isSquare, callback);
    }

    /**
     * Deferred form of copyAsync for a source Uri.
     */
    private class Copy extends DefaultLifecycleAction {

        Uri uri;
        File file;
        int size;
        private final boolean mIsSquare;
        AsyncCallback<String> callback;

        public Copy(Uri uri, File file, int size, boolean isSquare, AsyncCallback<String> callback) {
            this.uri = uri;
            this.file =file;
            this.size = size;
            mIsSquare = isSquare;
            this.callback = callback;
        }

        @Override
        public void executeInActivity(FragmentActivity activity) {
            copyAsync(activity, uri, file, size, mIsSquare, callback);
        }
    }

    /**
     * The bitmap is built from the Uri, and file is never read. file appears only in the
     * null-bitmap error message, and it is deleted on IOException.
     */
    private void copyAsync(final Activity activity, final Uri uri, final File file , final int size, final boolean isSquare, final AsyncCallback<String> callback) {
        FileOperations.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = Bitmaps.with(activity)
                            .scale(size)
                            .setUri(uri)
                            .square(isSquare)
                            .create(mPicasso);
                    if (bitmap == null) { // While creating bitmap something went wrong
                        callback.onError(new IllegalStateException("No bitmap to write, probably" +
                                " no data in source file " + file.getAbsolutePath()));
                    } else {
                        String fileName = geFileName();
                        encodeAndSaveFile(bitmap, fileName); // Save to file if everything went fine
                        callback.onSuccess(fileName);
                    }
                } catch (IOException e) {
                    // Only an IOException deletes file; key or initialisation failures leave it in
                    // place.
                    FileOperations.delete(file);
                    callback.onError(e);
                } catch (CryptoInitializationException | KeyChainException e) {
                    e.printStackTrace();
                    callback.onError(e);
                } finally {
                    if (bitmap != null){
                        bitmap.recycle();
                    }
                }
            }
        });
    }

    public void encodeAndSaveFile(Bitmap photo, String fileName) throws IOException, KeyChainException, CryptoInitializationException {

        // ExternalStorageManager decides the directory in which fileName ends up.
        File file = mExternalStorageManager.getImagesFile(fileName);
        // When Crypto is unavailable, no stream is opened and the call fails with IOException, so
        // this method never writes an unencrypted image.
        if (mCrypto.isAvailable()){
            final OutputStream fileStream =
                    new BufferedOutputStream(new FileOutputStream(file));
            final OutputStream outputStream =
                    mCrypto.getCipherOutputStream(
                            fileStream,
                            mEntity);

            try {
                // The whole JPEG is built in memory and written through the cipher stream in a
                // single call.
                outputStream.write(bitmapToBytes(photo));
            } finally {
                // The cipher stream is closed even when the write throws.
                outputStream.close();
            }
        } else {
            throw new IOException("Crypto is not available, " + fileName + " was not written");
        }
    }

    private byte[] bitmapToBytes(Bitmap photo) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG quality 70 out of 100. getImage uses the same setting but returns the bytes without
        // encrypting them.
        photo.compress(Bitmap.CompressFormat.JPEG, 70, stream);

        return stream.toByteArray();
    }

    public static byte[] getImage(Bitmap bitmap){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);

        return baos.toByteArray();
    }


    public void loadBitmap(final FramedImageView frame, String fileName) {
        // A new target for each frame; Picasso holds targets weakly, so the frame keeps its own.
        loadtarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                frame.setImageBitmap(bitmap);
            }

            // Failures and the prepare step are ignored, so when loading fails the frame keeps
            // whatever it showed before.
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        frame.setTag(loadtarget);

        // The 100 dp value is converted with UIIUtils.dp2px and used for both width and height.
        int widthHeight = (int) UIIUtils.dp2px(frame.getResources(), 100);
        // The "file:" prefix gives the scheme that EncryptedFileRequestHandler accepts. NO_CACHE
        // skips the memory cache lookup, so each call reads the file again. Without centerCrop,
        // resize scales the image to exactly this size whatever the source aspect ratio.
        mPicassoCrypto.load("file:" + mExternalStorageManager.getImagesFile(fileName))
                .memoryPolicy(MemoryPolicy.NO_CACHE).resize(widthHeight, widthHeight)
                .into(loadtarget);
    }

    public void loadBitmap(final ImageView iamge, String fileName) {

        // The image is sized to 150 dp on each side. centerCrop fills that square without
        // distorting the image, and CropSquareTransformation runs as a custom transform on the
        // result.
        int widthHeight = (int) UIIUtils.dp2px(iamge.getResources(), 150);
        mPicassoCrypto.load("file:" + mExternalStorageManager.getImagesFile(fileName))
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .centerCrop()
                .transform(new CropSquareTransformation())
                .resize(widthHeight, widthHeight)
                .into(iamge);
    }
}
