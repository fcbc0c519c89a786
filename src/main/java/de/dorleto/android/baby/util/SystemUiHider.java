package de.dorleto.android.baby.util;

import android.app.Activity;
import android.view.View;

/**
 * Shows and hides the system UI (status bar and navigation bar) through the system UI visibility
 * flags of an anchor view, and reports the changes to a listener.
 */
public class SystemUiHider {

    /**
     * Hides the status bar together with the system UI.
     */
    public static final int FLAG_FULLSCREEN = 0x2;

    /**
     * Hides the navigation bar too; implies {@link #FLAG_FULLSCREEN}.
     */
    public static final int FLAG_HIDE_NAVIGATION = FLAG_FULLSCREEN | 0x4;

    public interface OnVisibilityChangeListener {
        /**
         * @param visible whether the system UI is visible now
         */
        void onVisibilityChange(boolean visible);
    }

    private static final OnVisibilityChangeListener sDummyListener = new OnVisibilityChangeListener() {
        @Override
        public void onVisibilityChange(boolean visible) {
        }
    };

    private final View mAnchorView;
    private final int mShowFlags;
    private final int mHideFlags;
    private final int mTestFlags;
    private boolean mVisible = true;
    private OnVisibilityChangeListener mOnVisibilityChangeListener = sDummyListener;

    /**
     * @param activity the activity whose system UI is shown and hidden
     * @param anchorView the view that gets the visibility flags, usually the content view
     * @param flags a combination of the FLAG_ constants
     */
    public static SystemUiHider getInstance(Activity activity, View anchorView, int flags) {
        return new SystemUiHider(anchorView, flags);
    }

    private SystemUiHider(View anchorView, int flags) {
        mAnchorView = anchorView;

        int showFlags = View.SYSTEM_UI_FLAG_VISIBLE;
        int hideFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        int testFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;

        if ((flags & FLAG_FULLSCREEN) != 0) {
            showFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if ((flags & FLAG_HIDE_NAVIGATION) == FLAG_HIDE_NAVIGATION) {
            showFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            hideFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            testFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        mShowFlags = showFlags;
        mHideFlags = hideFlags;
        mTestFlags = testFlags;
    }

    /**
     * Listens to the system UI changes of the anchor view. Call this once after creation.
     */
    public void setup() {
        mAnchorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                mVisible = (visibility & mTestFlags) == 0;
                mOnVisibilityChangeListener.onVisibilityChange(mVisible);
            }
        });
    }

    public void hide() {
        mAnchorView.setSystemUiVisibility(mHideFlags);
        mVisible = false;
    }

    public void show() {
        mAnchorView.setSystemUiVisibility(mShowFlags);
        mVisible = true;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void toggle() {
        if (isVisible()) {
            hide();
        } else {
            show();
        }
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        mOnVisibilityChangeListener = listener == null ? sDummyListener : listener;
    }
}
