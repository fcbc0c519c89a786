/*
 * Process-wide Executor backed by one ThreadPoolExecutor with an unbounded LinkedBlockingQueue,
 * built lazily on the first getInstance() through a holder class. Because that queue never fills,
 * the pool does not grow past its core size, and extra tasks wait in FIFO order.
 */
package de.dorleto.android.baby.downloader;

import android.support.annotation.NonNull;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class JobExecutor implements Executor {

    private final ThreadPoolExecutor threadPoolExecutor;

    private static final int INITIAL_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors, core and maximum are both 4; the fallback of 2 applies only when the
     * count is not positive.
     */
    private static final int MAX_POOL_SIZE = INITIAL_POOL_SIZE > 0 ? INITIAL_POOL_SIZE : 2;
    private static final int KEEP_ALIVE_TIME = 10;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    private JobExecutor() {
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();

        this.threadPoolExecutor = new ThreadPoolExecutor(INITIAL_POOL_SIZE, MAX_POOL_SIZE,
            KEEP_ALIVE_TIME, KEEP_ALIVE_TIME_UNIT, workQueue);
    }

    private static class LazyHolder {
        /**
         * The holder class is initialized once, on first access, so concurrent first calls all get
         * the same instance without locking.
         */
        private static final JobExecutor INSTANCE = new JobExecutor();
    }

    public static JobExecutor getInstance() {
        return LazyHolder.INSTANCE;
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        this.threadPoolExecutor.execute(runnable);
    }
}
