package de.dorleto.android.baby.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class ImageUtility {

    /** Border width in dp drawn by {@link #borderBitmap(Bitmap, Context)} */
    private static final int BORDER_DP = 3;
    /** Offset in px of the shadow drawn by {@link #shadowBitmap(Bitmap)} */
    private static final int SHADOW_PX = 4;

    /**
     * Scales a bitmap to the given size.
     *
     * @param bitmap source
     * @param newWidth target width in px
     * @param newHeight target height in px
     * @return the scaled bitmap
     */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Draws the bitmap on a white frame.
     *
     * @return a new bitmap, larger by the frame, or null for no bitmap
     */
    public static Bitmap borderBitmap(Bitmap bitmap, Context context) {
        if (bitmap == null) return null;
        int border = (int) UIIUtils.dp2px(context.getResources(), BORDER_DP);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + 2 * border,
                bitmap.getHeight() + 2 * border, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, border, border, null);
        return result;
    }

    /**
     * Draws a soft shadow to the lower right of the bitmap.
     *
     * @return a new bitmap, larger by the shadow, or null for no bitmap
     */
    public static Bitmap shadowBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth() + SHADOW_PX,
                bitmap.getHeight() + SHADOW_PX, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(80, 0, 0, 0));
        canvas.drawRect(SHADOW_PX, SHADOW_PX, result.getWidth(), result.getHeight(), paint);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
