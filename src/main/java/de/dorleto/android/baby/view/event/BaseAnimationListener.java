package de.dorleto.android.baby.view.event;

import android.view.animation.Animation;

/**
 * AnimationListener with empty callbacks, so a subclass overrides only the ones it needs.
 */
public abstract class BaseAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
