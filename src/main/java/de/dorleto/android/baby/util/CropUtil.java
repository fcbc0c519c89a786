package de.dorleto.android.baby.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class CropUtil {

	public static final String ACTION_CROP = "com.android.camera.action.CROP";

	private static final int OUTPUT_SIZE = 800;

	/** Builds an intent for the system crop activity that crops the image at the given uri to a
	 * square and writes the result back to it.
	 *
	 * @param activity The calling activity, which is granted access to the uri
	 * @param outputUri Uri of the image to crop and of the result
	 * @return The crop intent
	 */
	public static Intent constructCropIntent(Activity activity, Uri outputUri) {
		Intent intent = new Intent(ACTION_CROP);
		intent.setDataAndType(outputUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", OUTPUT_SIZE);
		intent.putExtra("outputY", OUTPUT_SIZE);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		return intent;
	}
}
