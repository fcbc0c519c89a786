/*
 * Picasso request handler that decrypts local image files with a Crypto and Entity pair and
 * decodes the result into a Bitmap. load reads the whole cipher stream into memory, decodes those
 * bytes and reports the result as loaded from disk. A file only decrypts if it was written with a
 * matching pair, as Images.encodeAndSaveFile writes it.
 */
package de.dorleto.android.baby.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class EncryptedFileRequestHandler extends RequestHandler {

    private static final int BUFFER_SIZE = 4096;

    private final Crypto crypto;
    private final Entity entity;


    public EncryptedFileRequestHandler(Crypto crypto, Entity entity) {
        this.crypto = crypto;
        this.entity = entity;
    }


    @Override
    public boolean canHandleRequest(Request data) {
        // Only the scheme is checked, so every file URI goes through decryption, whether or not
        // its file was encrypted.
        return "file".equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];

        Bitmap bmp = null;

        try {
            FileInputStream fileStream = new FileInputStream(request.uri.getPath());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Decryption happens while reading: the loop pulls plaintext through the cipher stream
            // in BUFFER_SIZE chunks. The whole decrypted image is held in memory before it is
            // decoded.
            InputStream inputStream = new BufferedInputStream(crypto.getCipherInputStream(fileStream, entity));

            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                out.flush();
            }

            byte[] decryptedImageBytes = out.toByteArray();

            inputStream.close();
            out.close();

            bmp = BitmapFactory.decodeByteArray(decryptedImageBytes, 0, decryptedImageBytes.length);

        } catch (CryptoInitializationException | KeyChainException e) {
            // Key and initialisation failures are wrapped in IOException, the only checked
            // exception load declares, so the caller receives them as a failed load.
            throw new IOException(e);
        }

        return new Result(bmp, Picasso.LoadedFrom.DISK);
    }
}
