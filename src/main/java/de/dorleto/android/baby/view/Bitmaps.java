/*
 * Loads a bitmap through Picasso, synchronously and without the memory cache, resized to a target
 * size either keeping the aspect ratio or as a center-cropped square. Callers configure one
 * process-wide Builder with setters and then call create.
 */
package de.dorleto.android.baby.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;

public class Bitmaps {

    private static Builder singleton;

    /**
     * Double-checked lazy creation, so the context from the first call is kept and later contexts
     * are ignored. Every caller gets the same Builder, so settings from an earlier request stay in
     * place until they are overwritten; setFile also drops an earlier Uri.
     */
    public static Builder with(Context context) {
        if (singleton == null) {
            synchronized (Bitmaps.class) {
                if (singleton == null) {
                    singleton = new Builder(context).build();
                }
            }
        }
        return singleton;
    }

    public static class Builder {

        private final Context mContext;
        private File mFile;
        private int targetSize;
        private boolean square;
        private Uri mUri;

        private Builder(Context context) {
            mContext = context;
        }

        /**
         * A Uri, when set, takes precedence over the file. get() runs the request on the calling
         * thread and returns the decoded bitmap.
         */
        public Bitmap create(Picasso picasso) throws IOException {
            RequestCreator requestCreator;
            if (mUri != null) {
                requestCreator = picasso.load(mUri);
            } else {
                requestCreator = picasso.load(mFile);
            }
            requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
            // With targetSize 800, a 1600×1200 image becomes 800×800 center-cropped when square is
            // set, and 800×600 otherwise, because a height of 0 keeps the aspect ratio.
            if (square) {
                requestCreator.resize(targetSize, targetSize);
                requestCreator.centerCrop();
            } else {
                requestCreator.resize(targetSize, 0);
            }
            return requestCreator.get();
        }

        public Builder setUri(Uri uri) {
            mUri = uri;
            return this;
        }

        public Builder setFile(File file) {
            mFile = file;
            mUri = null;
            return this;
        }

        public Builder scale(int targetSize) {
            this.targetSize = targetSize;
            return this;
        }

        public Builder square() {
            return square(true);
        }

        public Builder square(boolean square) {
            this.square = square;
            return this;
        }

        /**
         * Returns a second Builder with the same context, which is the one with() stores.
         */
        private Builder build() {
            return new Builder(mContext);
        }

    }

}
