package de.dorleto.android.baby.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link android.widget.VideoView} that fills its whole parent in fullscreen mode and keeps the
 * video's aspect ratio otherwise.
 */
public class VideoView extends android.widget.VideoView {

    private boolean mFullscreen;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullscreen(boolean fullscreen) {
        mFullscreen = fullscreen;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mFullscreen) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
