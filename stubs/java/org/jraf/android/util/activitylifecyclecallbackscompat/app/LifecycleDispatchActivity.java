/*
 * Stand-in for jraf's LifecycleDispatchActivity (org.jraf.android.util.activitylifecyclecallbackscompat,
 * not served by any registry). That library forwarded an activity's lifecycle to registered
 * ActivityLifecycleCallbacks on Android versions before 4.0; on every version this app runs on, the
 * platform's Activity dispatches them to Application.registerActivityLifecycleCallbacks itself, so a
 * plain Activity does the whole job.
 */
package org.jraf.android.util.activitylifecyclecallbackscompat.app;

import android.app.Activity;

public class LifecycleDispatchActivity extends Activity {
}
