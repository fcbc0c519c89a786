/*
 * Lets the user pick a photo from the camera or the gallery, downsamples or copies it into a cache
 * file in the background, and announces the result as an ImageChosen event on the scoped bus.
 * requestImage shows a source chooser when a camera is available and otherwise opens the gallery
 * directly. The chooser's choice returns through the bus to the Start subscriber, which checks the
 * camera permission before launching the camera. onActivityResult shows a progress dialog and
 * starts the async image work, and ImageCopyCallback closes the dialog and posts the file name on
 * the main thread.
 */
package de.dorleto.android.baby.view;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import de.dorleto.android.baby.BabyPhotoStore;
import de.dorleto.android.baby.R;
import de.dorleto.android.baby.di.scopes.ActivityScope;
import de.dorleto.android.baby.persistent.AsyncCallback;
import de.dorleto.android.baby.util.Images;
import de.dorleto.android.baby.view.lifecycle.DefaultLifecyclePlugin;
import de.dorleto.android.baby.view.lifecycle.LifecycleAction;
import de.dorleto.android.baby.view.lifecycle.LifecycleScope;

import java.io.File;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class CameraHelper extends DefaultLifecyclePlugin {

    /**
     * Request code for the runtime camera-permission request, handled in
     * onRequestPermissionsResult. It is separate from the activity request codes 1 and 2.
     */
    private static final int REQUEST_CAMERA = 0;

    private final Images mImages;
    private final Activity mActivity;

    /**
     * Once setSquare is called this stays true, so every later pick from this instance is cropped
     * square.
     */
    private boolean isSquare;

    private ProgressDialog dialog;
    /**
     * Set in onDestroy so a late activity result does not show a progress dialog on a destroyed
     * activity.
     */
    private boolean mIsDestroyed = false;

    @Inject
    public CameraHelper(Images images, Activity activity) {
        mImages = images;
        mActivity = activity;
    }

    public void setSquare() {
        isSquare = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // A grant only shows a message. The camera is not started here, so the user has to pick
        // the camera source again.
        if (requestCode == REQUEST_CAMERA) {
            Timber.i("Received response for Location permission request.");

            // Check if the only required permission has been granted
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Camera permission has been granted
                Timber.i("Location permission has now been granted.");
                Snackbar.make(mActivity.findViewById(android.R.id.content), R.string.permision_available_camera,
                        Snackbar.LENGTH_LONG).show();
            } else {
                Timber.i("Location permission was NOT granted.");
                Snackbar.make(mActivity.findViewById(android.R.id.content), R.string.permissions_not_granted,
                        Snackbar.LENGTH_LONG).show();

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onActivityResult(int request, int result, Intent data) {
        // Every successful camera or gallery result replaces any open progress dialog with a new
        // one, and that dialog stays until ImageCopyCallback closes it or no image work starts.
        if (result == Activity.RESULT_OK && (request == StartCamera.PICK_CAMERA || request == StartGallery.PICK_GALLERY)) {
            closeDialog();

            if (!mIsDestroyed) {
                dialog = ProgressDialog.show(mActivity, "", "Bitte warten...");
                ((TextView) dialog.findViewById(android.R.id.message)).setTextColor(Color.BLACK);
            }
        }
        switch (request) {
            case StartCamera.PICK_CAMERA:
                if (result == Activity.RESULT_OK) {
                    // The photo is read from the store's cache-dir location rather than from data,
                    // because the capture intent was given an output Uri. An empty or missing file
                    // starts no work and closes the dialog, but the result is still treated as handled.
                    File file = BabyPhotoStore.getPhoto(getScope().getCacheDir());
                    if (file.isFile() && file.length() > 0) {
                        getScope().executeAction(
                                mImages.downsampleSquareAsync(file, Images.TARGET_IMAGE_SIZE, isSquare, new ImageCopyCallback()));
                    } else {
                        closeDialog();
                    }
                    return true;
                }
                break;
            case StartGallery.PICK_GALLERY:
                if (result == Activity.RESULT_OK) {
                    File file = BabyPhotoStore.getPhoto(getScope().getCacheDir());
                    // The picked content Uri from data is copied into the same cache file path,
                    // with the same size limit and crop setting as the camera path.
                    getScope().executeAction(
                            mImages.copyAsync(data.getData(), file, Images.TARGET_IMAGE_SIZE, isSquare, new ImageCopyCallback()));
                    return true;
                }
                break;
        }
        return super.onActivityResult(request, result, data);
    }

    @Override
    public void onCreate(LifecycleScope lifecycle, Bundle bundle) {
        super.onCreate(lifecycle, bundle);
        // Start receives the source choice that SelectImageSourceDialog posts on the scoped bus,
        // so this registration must happen before requestImage can lead to the camera or the
        // gallery.
        lifecycle.getScopedBus().register(new Start());
    }

    public void requestImage() {
        // A camera is offered only when an app can handle the capture intent and the device
        // reports a camera. Otherwise the gallery opens directly from either an activity or a
        // fragment.
        getScope().executeAction(new LifecycleAction() {
            private boolean hasCamera(Context context) {
                PackageManager pm = context.getPackageManager();
                return de.dorleto.android.baby.Intents.isIntentAvailable(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                        context) && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
            }

            public void executeInActivity(FragmentActivity fragment) {
                if (hasCamera(fragment)) {
                    new SelectImageSourceDialog.Show().executeInActivity(fragment);
                } else {
                    new StartGallery().executeInActivity(fragment);
                }
            }

            public void executeInFragment(Fragment fragment) {
                if (hasCamera(fragment.getActivity())) {
                    new SelectImageSourceDialog.Show().executeInFragment(fragment);
                } else {
                    new StartGallery().executeInFragment(fragment);
                }
            }
        });
    }

    /**
     * The dialog reference is not cleared, so a later call dismisses the same dialog again.
     */
    private void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The flag is set before the dialog closes, so nothing in onActivityResult can show a new
        // dialog afterwards.
        mIsDestroyed = true;
        closeDialog();
        super.onDestroy();
    }

    /**
     * Bus event carrying the name of the file that holds the prepared image.
     */
    public static class ImageChosen {

        private final String mFileName;

        public ImageChosen(String fileName) {
            mFileName = fileName;
        }

        public String getFileName() {
            return mFileName;
        }
    }

    private class Start {
        @Subscribe
        public void onStartCamera(SelectImageSourceDialog.StartCameraRequest event) {
            showCamera();
        }

        @Subscribe
        public void onStartGallery(SelectImageSourceDialog.StartGalleryRequest event) {
            getScope().executeAction(new StartGallery());
        }

        /**
         * Without the permission, this only starts the permission request and does not launch the
         * camera.
         */
        public void showCamera() {
            // Start the camera if the camera permission is granted, otherwise request it.
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestCameraPermission();
            } else {
                Timber.i("Location permission has already been granted.");
                // Camera permission has been granted, continue as usual.
                getScope().executeAction(new StartCamera());
            }
        }

        private void requestCameraPermission() {
            Timber.i("Camera permission has NOT been granted. Requesting permission.");

            // When a rationale is due, the permission is requested only after the user taps OK on
            // the indefinite snackbar.
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CAMERA)) {
                // Provide an additional rationale to the user if the permission was denied before.
                Timber.i("Has camera permission rationale to provide additional context.");

                Snackbar.make(mActivity.findViewById(android.R.id.content), R.string.permission_camera_rationale,
                        Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Request the permission. The result will be received in onRequestPermissionResult().
                        ActivityCompat.requestPermissions(mActivity, new String[] { Manifest.permission.CAMERA },
                                REQUEST_CAMERA);
                    }
                }).show();
            } else {
                // Request the permission. The result will be received in onRequestPermissionResult().
                ActivityCompat.requestPermissions(mActivity, new String[] { Manifest.permission.CAMERA },
                        REQUEST_CAMERA);
            }
        }
    }

    /**
     * A Handler on the main looper is used so the ImageChosen post reaches bus subscribers on the
     * main thread, whatever thread delivers the callback.
     */
    private class ImageCopyCallback implements AsyncCallback<String> {

        private Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void onSuccess(final String fileName) {
            closeDialog();
            // An empty file name closes the dialog but posts no event.
            if (!fileName.isEmpty()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getScope().getScopedBus().post(new ImageChosen(fileName));
                    }
                });

            }
        }

        @Override
        public void onError(Throwable throwable) {
            // A failure only closes the dialog, and subscribers get no event.
            closeDialog();
        }
    }

    private static class StartGallery implements LifecycleAction {

        public static final int PICK_GALLERY = 2;

        public void executeInActivity(FragmentActivity activity) {
            activity.startActivityForResult(makeIntent(), PICK_GALLERY);
        }

        public void executeInFragment(Fragment fragment) {
            fragment.startActivityForResult(makeIntent(), PICK_GALLERY);
        }

        private static Intent makeIntent() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            return intent;
        }
    }

    private static class StartCamera implements LifecycleAction {
        public static final int PICK_CAMERA = 1;

        public void executeInActivity(FragmentActivity activity) {
            // start activity
            activity.startActivityForResult(makeIntent(activity), PICK_CAMERA);
        }

        public void executeInFragment(Fragment fragment) {
            // start activity
            fragment.startActivityForResult(makeIntent(fragment.getActivity()), PICK_CAMERA);
        }

        private Intent makeIntent(Context context) {
            Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // the camera app saves the photo to this uri
            it.putExtra(MediaStore.EXTRA_OUTPUT, BabyPhotoStore.newUri(context));
            return it;
        }
    }

}
