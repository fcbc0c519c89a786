/*
 * Stand-in for Groundy (com.telly.groundy, not served by any registry): builds a task with its
 * arguments, runs its doInBackground() on a background thread and delivers the @OnStart and the
 * @OnSuccess or @OnFailure methods of the callback objects for that task class on the main thread.
 */
package com.telly.groundy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.telly.groundy.annotations.OnFailure;
import com.telly.groundy.annotations.OnStart;
import com.telly.groundy.annotations.OnSuccess;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

public class Groundy {

    /** Tasks run one after another, like a queue, on a daemon thread. */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "groundy");
        thread.setDaemon(true);
        return thread;
    });

    private final Class<? extends GroundyTask> mTaskClass;
    private final Bundle mArgs = new Bundle();
    private final List<Object> mCallbacks = new ArrayList<>();

    private Groundy(Class<? extends GroundyTask> taskClass) {
        mTaskClass = taskClass;
    }

    public static Groundy create(Class<? extends GroundyTask> taskClass) {
        return new Groundy(taskClass);
    }

    public Groundy callback(Object callback) {
        mCallbacks.add(callback);
        return this;
    }

    public Groundy arg(String key, String value) {
        mArgs.putString(key, value);
        return this;
    }

    public Groundy arg(String key, boolean value) {
        mArgs.putBoolean(key, value);
        return this;
    }

    public Groundy arg(String key, Parcelable value) {
        mArgs.putParcelable(key, value);
        return this;
    }

    public void execute(Context context) {
        final GroundyTask task;
        try {
            task = mTaskClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create task " + mTaskClass.getName(), e);
        }
        task.attach(context.getApplicationContext(), new Bundle(mArgs));

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> deliver(OnStart.class));
        // The work runs on a thread inside this process, unlike Groundy, which hands each task to
        // an Android Service so that it can keep running after the calling activity is gone.
        EXECUTOR.execute(() -> {
            TaskResult result;
            try {
                result = task.doInBackground();
            } catch (RuntimeException e) {
                Timber.e(e, "Task %s failed", mTaskClass.getSimpleName());
                return;
            }
            if (result != null && result.isSuccess()) {
                mainHandler.post(() -> deliver(OnSuccess.class));
            } else if (result != null) {
                mainHandler.post(() -> deliver(OnFailure.class));
            }
        });
    }

    /**
     * Calls every public method of the callbacks that carries the given annotation naming this
     * task's class.
     */
    private void deliver(Class<? extends Annotation> annotationClass) {
        for (Object callback : mCallbacks) {
            for (Method method : callback.getClass().getMethods()) {
                Annotation annotation = method.getAnnotation(annotationClass);
                if (annotation == null || !namesTask(annotation)) {
                    continue;
                }
                try {
                    // Callback methods are called with no arguments here, unlike Groundy, which
                    // can fill parameters marked with @Param from the task's results.
                    method.invoke(callback);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Callback " + method + " failed", e);
                }
            }
        }
    }

    private boolean namesTask(Annotation annotation) {
        Class<? extends GroundyTask>[] taskClasses = annotation instanceof OnStart ? ((OnStart) annotation).value()
                : annotation instanceof OnSuccess ? ((OnSuccess) annotation).value() : ((OnFailure) annotation).value();
        for (Class<? extends GroundyTask> taskClass : taskClasses) {
            if (taskClass == mTaskClass) {
                return true;
            }
        }
        return false;
    }
}
