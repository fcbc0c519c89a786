/*
 * Draws the image inside a fixed white stroke. init converts the dp width to pixels and pads the
 * image inward by that width, so the picture never lies under the frame. onDraw then strokes a
 * rectangle over the finished image.
 */
package de.dorleto.android.baby.view.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An {@link ImageView} for the baby avatar that draws a white frame around its image.
 */
public class FramedImageView extends ImageView {

    private static final float FRAME_WIDTH_DP = 3f;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mFrameWidth;

    public FramedImageView(Context context) {
        super(context);
        init();
    }

    public FramedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // At density 2 the 3 dp frame becomes 6 px.
        mFrameWidth = FRAME_WIDTH_DP * getResources().getDisplayMetrics().density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(mFrameWidth);
        int padding = (int) Math.ceil(mFrameWidth);
        setPadding(padding, padding, padding, padding);
        setCropToPadding(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting the rectangle by half the width keeps the
        // whole stroke inside the view.
        float half = mFrameWidth / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mFramePaint);
    }
}
