/*
 * Takes a Picasso load result, puts the bitmap into a TouchImageView and caps its zoom at 2x.
 */
package de.dorleto.android.baby.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.dorleto.android.baby.view.widget.image.TouchImageView;

public class TargetImageTouch implements Target {
    TouchImageView mTouchImageView;
    public TargetImageTouch(TouchImageView imageView)
    {
        mTouchImageView = imageView;
    }
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        mTouchImageView.setImageBitmap(bitmap);
        mTouchImageView.setMaxZoom(2f);

    }

    /**
     * The failure and placeholder callbacks do nothing, so the view keeps whatever image it showed
     * before.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
