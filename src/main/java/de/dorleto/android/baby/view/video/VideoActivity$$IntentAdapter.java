/*
 * Copies the required string extra "EXTRA_VIDEO" from an Intent into the target activity's video
 * field. It throws IllegalStateException when the intent is null or lacks that extra.
 */
package de.dorleto.android.baby.view.video;

import android.content.Intent;

import pocketknife.internal.IntentBinding;

public class VideoActivity$$IntentAdapter<T extends VideoActivity> implements IntentBinding<T> {

    @Override
    public void bindExtras(T target, Intent intent) {
        if (intent == null) {
            throw new IllegalStateException("intent is null");
        }
        if (!intent.hasExtra("EXTRA_VIDEO")) {
            throw new IllegalStateException("Required Extra with key 'EXTRA_VIDEO' was not found for 'video'." + "If this is not required add '@NotRequired' annotation.");
        }
        target.video = intent.getStringExtra("EXTRA_VIDEO");
    }
}
