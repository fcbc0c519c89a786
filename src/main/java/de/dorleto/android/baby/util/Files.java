package de.dorleto.android.baby.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Files {

	/** Copies input stream to the file
	 * 
	 * @param inputStream Source stream, closed afterwards
	 * @param outputFile Target file
	 * @throws java.io.IOException
	 */
	public static void copy(InputStream inputStream, File outputFile) throws IOException {
		byte[] buffer = new byte[4096];
		FileOutputStream outputStream;

		try {
			outputStream = new FileOutputStream(outputFile);

			int count = 0;
			
			try {
				while ((count = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, count);
				}
			} catch (IOException e) {
				outputStream.close();
				throw e;
			}
		} finally {
			inputStream.close();
		}

		outputStream.getFD().sync();
		outputStream.close();
		inputStream.close();
	}

}
