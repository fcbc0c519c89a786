/*
 * Callback contract that receives a single checked flag through setProgress.
 */
package de.dorleto.android.baby.view.event;

public interface OnProgressChangedListener {
    void setProgress(boolean checked);
}
