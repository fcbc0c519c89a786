package de.dorleto.android.baby.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import timber.log.Timber;

/**
 * A {@link ViewFlipper} that survives being detached after its receiver is gone
 * ("Receiver not registered" on some devices).
 */
public class FixableViewFlipper extends ViewFlipper {

    public FixableViewFlipper(Context context) {
        super(context);
    }

    public FixableViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            Timber.w(e, "ViewFlipper receiver already unregistered");
            stopFlipping();
        }
    }
}
