/*
 * A Picasso transformation that keeps the centred square of a bitmap.
 */
package de.dorleto.android.baby.view;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Crops the centered square out of a bitmap.
 */
public class CropSquareTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // For 800x600 this gives size 600, x 100 and y 0; an odd remainder rounds down.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may return the source itself, and recycling it then would destroy the
        // result.
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        return "square()";
    }
}
