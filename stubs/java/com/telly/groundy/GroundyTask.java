/*
 * Stand-in for Groundy's GroundyTask (com.telly.groundy, not served by any registry): a unit of
 * work that Groundy runs off the main thread with the Context and the arguments it was given.
 */
package com.telly.groundy;

import android.content.Context;
import android.os.Bundle;

public abstract class GroundyTask {

    private Context mContext;
    private Bundle mArgs;

    void attach(Context context, Bundle args) {
        mContext = context;
        mArgs = args;
    }

    /**
     * Runs on a background thread.
     */
    protected abstract TaskResult doInBackground();

    protected Context getContext() {
        return mContext;
    }

    protected Bundle getArgs() {
        return mArgs;
    }

    protected TaskResult succeeded() {
        return new TaskResult(true);
    }

    protected TaskResult failed() {
        return new TaskResult(false);
    }
}
