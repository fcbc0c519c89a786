package de.dorleto.android.baby.persistent;

import de.dorleto.android.baby.util.Threads;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FileOperations {

	/**
	 * Deletes a file on filesystem, if it exists. This operation is executed asynchronous.
     * 删除一个文件系统,如果存在。这个操作异步执行。
     *
	 * @param file file to delete
     *             文件删除
	 */
	public static void delete(final File file) {
        execute(new Runnable() {
            @Override
            public void run() {
                deleteSynchronous(file);
            }
        });
	}

    /**
     * Deletes a file on filesystem, if it exists.
     * 删除一个文件系统,如果它存在。
     *
     * @param file file to delete
     *             文件删除
     */
    public static void deleteSynchronous(final File file) {
        if (file.exists()) {
            if (!file.delete()) {
            }
        }
    }

    /**
     * Execute a runnable in our background thread
     * 执行runnable在我们的后台线程中
     *
     * @param runnable task to execute
     *                 执行执行任务
     */
    public static void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(Threads.getBackgroundThreadFactory("BabySettings"));

    private static Executor getExecutor() {
        return EXECUTOR;
    }

}
