/*
 * Supplies thread factories whose threads drop to background priority before running their task
 * and carry numbered names.
 */
package de.dorleto.android.baby.util;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class Threads {

    /**
     * @param name prefix of the thread names
     * @return a factory for threads running with background priority
     */
    public static ThreadFactory getBackgroundThreadFactory(final String name) {
        return new ThreadFactory() {
            // There is one counter per factory, starting at 1, so the prefix db gives the names
            // db-1, db-2 and so on.
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(final Runnable runnable) {
                return new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The priority is set inside the new thread because
                        // Process.setThreadPriority(int) changes the calling thread.
                        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        runnable.run();
                    }
                }, name + "-" + mCount.getAndIncrement());
            }
        };
    }
}
