package de.dorleto.android.baby.util;

import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public class Exif {

	/** The direction an image should be rotated */
	public enum Orientation {
		NORMAL(0),
		ROTATE_90(90),
		ROTATE_180(180),
		ROTATE_270(270);

		private int rotation;

		/**
		 * Constructor
		 * @param rotation The rotation in degrees
		 */
		Orientation(int rotation) {
			this.rotation = rotation;
		}

		/**
		 * Gets the rotation in degrees
		 * @return Get rotation
		 */
		public final int getRotation() {
			return rotation;
		}
	}

	/** Retrieves the orientation of the input file
	 * @param input Input file
	 * @return Returns the orientation as {@link Exif.Orientation}, {@link Exif.Orientation#NORMAL}
	 * if no known orientation is set, {@code null} if {@code input} could not be read.
	 */
	public static Exif.Orientation orientation(File input) {
		Exif.Orientation orientation = null;
		try {
			ExifInterface ei = new ExifInterface(input.getAbsolutePath());
			switch (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
				case ExifInterface.ORIENTATION_ROTATE_90:
					orientation = Exif.Orientation.ROTATE_90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					orientation = Exif.Orientation.ROTATE_180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					orientation = Exif.Orientation.ROTATE_270;
					break;
				default:
					orientation = Exif.Orientation.NORMAL;
					break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return orientation;
	}
}
