/*
 * Shows an image through a matrix that starts as a centred fit and is then scaled and moved by
 * touch. onTouchEvent feeds each event to a scale detector and a gesture detector. Pinches and
 * double taps go through zoomBy, drags through a translation, and both end in fixTranslation,
 * which clamps the matrix and applies it. mZoom is the scale relative to the fit, kept between 1
 * and mMaxZoom. fitImage resets the zoom and the matrix when the image, the view size or the
 * maximum changes.
 */
package de.dorleto.android.baby.view.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An {@link ImageView} that fits its image into the view and lets the user zoom it with a pinch or a
 * double tap (up to the maximum zoom) and move the zoomed image with a finger.
 */
public class TouchImageView extends ImageView {

    private final Matrix mMatrix = new Matrix();
    private float mZoom = 1f;
    private float mMaxZoom = 3f;

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // From any zoom above fit this goes back to fit; otherwise it zooms in. From zoom
                // 1, passing mMaxZoom as the factor lands exactly on mMaxZoom.
                if (mZoom > 1f)
                    fitImage();
                else
                    zoomBy(mMaxZoom, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging only works when zoomed. The distances are old minus new positions, so
                // negating them moves the image with the finger.
                if (mZoom > 1f) {
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    fixTranslation();
                }
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        mMaxZoom = maxZoom;
        if (mZoom > mMaxZoom)
            fitImage();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed the parent may not intercept the drag; at fit zoom it may take the gesture.
        if (getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(mZoom > 1f);
        return true;
    }

    /** Shows the whole image centred in the view (zoom 1). */
    private void fitImage() {
        Drawable drawable = getDrawable();
        mZoom = 1f;
        // mZoom is reset before these checks, so an image without size, or a view not yet laid
        // out, still counts as unzoomed. onSizeChanged fits it once sizes are known.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)
            return;
        mMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(mMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // The request is clamped through the resulting zoom. At zoom 2 with max 3, a pinch factor
        // of 2 gives min(4, 3) = 3, so the factor actually applied is 3 / 2 = 1.5.
        float zoom = Math.max(1f, Math.min(mZoom * factor, mMaxZoom));
        factor = zoom / mZoom;
        mZoom = zoom;
        mMatrix.postScale(factor, factor, focusX, focusY);
        fixTranslation();
    }

    /** Centres the image on an axis where it is smaller than the view, else keeps its edges outside the view. */
    private void fixTranslation() {
        Drawable drawable = getDrawable();
        if (drawable == null)
            return;
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(rect);
        mMatrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        setImageMatrix(mMatrix);
    }

    private static float offset(float start, float end, float viewSize) {
        // A span 0..200 in a 300 view gives (300 - 200) / 2 - 0 = 50, which centres it. A wider
        // span -150..250 returns 300 - 250 = 50, closing the gap on the right.
        if (end - start <= viewSize)
            return (viewSize - (end - start)) / 2 - start;
        if (start > 0)
            return -start;
        if (end < viewSize)
            return viewSize - end;
        return 0;
    }
}
