package de.dorleto.android.baby.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

public class BuiltInCameraUtil {

	public static final String TAG = BuiltInCameraUtil.class.getSimpleName();

	/** Opens the built-in camera app
	 *
	 * @param fragment The calling fragment
	 * @param requestCode Should be >= 0
	 */
	public static void show(Fragment fragment, int requestCode) {
		Intent intent = prepareIntent();
		fragment.startActivityForResult(intent, requestCode);
	}

	public static void handleActivityResult(Fragment fragment, Intent data, Uri outputUri,
			int requestCode) {

		Intent intent = constructIntent(fragment.getActivity(), data, outputUri);
		fragment.startActivityForResult(intent, requestCode);
	}

	private static Intent constructIntent(Activity activity, Intent data, Uri outputUri) {
		return CropUtil.constructCropIntent(activity, outputUri);
	}

	/** The image capture intent
	 *
	 * @return The intent
	 */
	private static Intent prepareIntent() {
		return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	}
}
