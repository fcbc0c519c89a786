/*
 * Slides the activity's content views sideways by the full screen width to reveal a navigation
 * panel placed behind them. The panel is a list layout that is inflated once and added to the
 * window's content container the first time it opens. openNavbar and closeNavbar both go through
 * the shared mNavbarState, mNavbar and mContent fields, so the panel must be set up before it can
 * open, and close does nothing unless it is open and attached. onPause schedules a delayed close
 * and removal that releases the panel, and onResume or the next open inflates it again.
 */
package de.dorleto.android.baby.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import de.dorleto.android.baby.R;
import de.dorleto.android.baby.item.EntryAdapter;
import de.dorleto.android.baby.util.UIIUtils;
import de.dorleto.android.baby.view.event.BaseAnimationListener;

import java.util.HashSet;
import java.util.Set;

public class ActivityDelegate {
    
    /**
     * The two positions tooglePanel switches between.
     */
    public enum NavbarState {
        CLOSED,
        OPENED
    }

    private static final String TAG = ActivityDelegate.class.getSimpleName();
    /**
     * Set to OPENED as soon as an open starts and to CLOSED as soon as a close starts, before
     * either animation finishes, so a toggle during the 240 ms slide reverses direction.
     */
    NavbarState mNavbarState = NavbarState.CLOSED;
    private SimpleGestureFilter gestureDetector;
    /**
     * The container's children other than the panel, collected on each open so the close animation
     * moves back exactly the views that were moved out, and emptied once the close has started.
     */
    private Set<View> mContent;
    private ViewGroup mNavbar;
    private ListView navList;
    private EntryAdapter navAdapter;
    private Activity mActivity;

    public ActivityDelegate(Activity activity) {
        mActivity = activity;
    }

    /**
     * Inflates lazily, only while mNavbar is null, so repeated calls reuse one panel until
     * removeNavbar nulls it and the next call builds a fresh one.
     */
    private void setupNavbar() {
        if (mNavbar == null) {
            // Inflated with no parent, so the panel gets its layout parameters only when it is
            // added to the container on open.
            mNavbar = (ViewGroup) LayoutInflater.from(mActivity).inflate(R.layout.fragment_nav, null);
            navList = (ListView) mNavbar.findViewById(R.id.nav_list);
            navAdapter = new EntryAdapter(mActivity);
            navList.setAdapter(navAdapter);
        }

    }

    public void tooglePanel() {
        if (mNavbarState == NavbarState.CLOSED) {
            openNavbar();
        } else {
            closeNavbar(true);
        }
    }

    public void openNavbar() {
        setupNavbar();
        mNavbar.setVisibility(View.VISIBLE);
        updateNavbarOpenWidth();
    }

    /**
     * Uses the whole display width, so on a 1080-pixel-wide screen the content moves 1080 pixels
     * and leaves the screen entirely, with the panel filling the space.
     */
    private static int getNavbarWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    private void updateNavbarOpenWidth() {

        // The keyboard is dismissed before anything moves, so it is not left showing over the
        // panel.
        UIIUtils.hideSoftKeyboard(mActivity);

        int distanceToMove = getNavbarWidth(mActivity);
        mNavbarState = NavbarState.OPENED;

        final ViewGroup contentContainer = (ViewGroup) mActivity.getWindow().getDecorView()
                .findViewById(android.R.id.content);


        // A new set is built on every open, which picks up any views added to the container since
        // the last open, and the panel itself is left out so it stays still.
        mContent = new HashSet<View>();
        for (int i = 0, len = contentContainer.getChildCount(); i < len; i++) {
            View child = contentContainer.getChildAt(i);
            if (!child.equals(mNavbar)) {
                mContent.add(child);
            }
        }

        // The x offset goes from 0 to the full width, linear, over 240 ms. fillAfter keeps the
        // content drawn at the end offset, because a view animation moves only the drawing and not
        // the views' layout positions.
        TranslateAnimation slide = new TranslateAnimation(0, distanceToMove, 0, 0);
        slide.setDuration(240);
        slide.setInterpolator(new LinearInterpolator());
        slide.setFillAfter(true);

        // The content views still occupy their layout bounds after the slide, so the panel is
        // raised above them once the slide ends to take touches and focus.
        BaseAnimationListener animationListener = new BaseAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                mNavbar.bringToFront();
                mNavbar.requestFocus();
            }
        };

        slide.setAnimationListener(animationListener);

        // The panel is attached only if it has no parent, which is true on the first open and
        // after removeNavbar has detached it.
        if (mNavbar.getParent() == null) {
            contentContainer.addView(mNavbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }

        for (View content : mContent) {
            // Views without a background get a white one, so the panel behind them does not show
            // through while they slide over it.
            if (content.getBackground() == null) {
                content.setBackgroundColor(Color.WHITE);
            }
            // Each content view is raised above the panel so it covers the panel during the slide,
            // and one Animation instance drives all of them together.
            content.bringToFront();
            content.startAnimation(slide);
        }
    }

    /**
     * Returns early when the panel is already closed, was never inflated, or has been detached.
     * Any of those states leaves mContent untouched.
     */
    public void closeNavbar(boolean fromClick) {
        if (mNavbarState == NavbarState.CLOSED || mNavbar == null || mNavbar.getParent() == null) {
            return;
        }

        // With fromClick the views slide back from the full width. Otherwise the offset is 0 to 0,
        // so the content snaps back with no visible motion, which the delayed close from onPause
        // relies on.
        int distanceToMove = fromClick ? getNavbarWidth(mActivity) : 0;
        mNavbarState = NavbarState.CLOSED;

        TranslateAnimation translateAnimation = new TranslateAnimation(distanceToMove, 0, 0, 0);
        translateAnimation.setDuration(240);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new BaseAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is hidden only after the content has returned over it. INVISIBLE keeps
                // it attached, so the next open reuses it without adding it again.
                if (mNavbar != null && mNavbar.getVisibility() == View.VISIBLE) {
                    mNavbar.setVisibility(View.INVISIBLE);
                }
            }
        });

        for (View content : mContent) {
            content.bringToFront();
            content.startAnimation(translateAnimation);
        }
        // The set is cleared right after the animations start, and it is rebuilt on the next open.
        mContent.clear();
    }

    public void dispatchTouchEvent(MotionEvent ev) {

    }

    public void onContentChanged() {
        Log.d(TAG, "onContentChanged");

    }

    public void closeFromNav() {
        closeNavbar(true);
    }

    /**
     * After a 1000 ms delay, closes the panel without motion if it is still open and then detaches
     * and releases it. If onResume runs within that delay, setupNavbar still sees the old panel
     * and does nothing, and the removal that follows nulls it, so the next openNavbar inflates a
     * new one.
     */
    public void onPause() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mNavbarState == NavbarState.OPENED) {
                    closeNavbar(false);
                }
                removeNavbar();
            }
        }, 1000);
    }

    public void onResume() {
        setupNavbar();
    }

    /**
     * Detaches the panel, drops its adapter and nulls mNavbar, so setupNavbar and closeNavbar
     * treat the panel as absent until it is inflated again.
     */
    private void removeNavbar() {
        if (mNavbar != null) {
            if (mNavbar.getParent() != null) {
                ((ViewGroup) mNavbar.getParent()).removeView(mNavbar);
            }
            navList.setAdapter(null);
            navAdapter = null;
            mNavbar = null;
        }
    }

}
