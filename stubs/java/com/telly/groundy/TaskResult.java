/*
 * Stand-in for Groundy's TaskResult (com.telly.groundy, not served by any registry): the outcome a
 * GroundyTask returns from doInBackground(): success or failure.
 */
package com.telly.groundy;

public class TaskResult {

    private final boolean mSuccess;

    TaskResult(boolean success) {
        mSuccess = success;
    }

    boolean isSuccess() {
        return mSuccess;
    }
}
