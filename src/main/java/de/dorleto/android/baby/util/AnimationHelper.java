/*
 * Builds slide animations for swapping views. Each public factory picks start and end offsets and
 * hands them to slide, which turns them into a TranslateAnimation measured in fractions of the
 * parent's size. Each call returns a new Animation, so an in and out pair can run at the same time
 * on two views.
 */
package de.dorleto.android.baby.util;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for flipping views, each moving by the full width or height of the parent.
 */
public class AnimationHelper {

    /**
     * The length of every slide, in milliseconds.
     */
    private static final long DURATION = 350;

    public static Animation inFromRightAnimation() {
        return slide(1.0f, 0.0f, 0.0f, 0.0f);
    }

    public static Animation outToLeftAnimation() {
        return slide(0.0f, -1.0f, 0.0f, 0.0f);
    }

    public static Animation inFromLeftAnimation() {
        return slide(-1.0f, 0.0f, 0.0f, 0.0f);
    }

    public static Animation outToRightAnimation() {
        return slide(0.0f, 1.0f, 0.0f, 0.0f);
    }

    public static Animation inFromBottomAnimation() {
        return slide(0.0f, 0.0f, 1.0f, 0.0f);
    }

    public static Animation outToTopAnimation() {
        return slide(0.0f, 0.0f, 0.0f, -1.0f);
    }

    public static Animation inFromTopAnimation() {
        return slide(0.0f, 0.0f, -1.0f, 0.0f);
    }

    public static Animation outToBottomAnimation() {
        return slide(0.0f, 0.0f, 0.0f, 1.0f);
    }

    /**
     * Offsets are fractions of the parent, so 1.0 is one full width or height: inFromRight runs
     * from 1.0, just past the right edge, to 0.0, the view's own place. The accelerate
     * interpolator starts slowly and speeds up.
     */
    private static Animation slide(float fromX, float toX, float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, fromX, Animation.RELATIVE_TO_PARENT, toX,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(DURATION);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }
}
