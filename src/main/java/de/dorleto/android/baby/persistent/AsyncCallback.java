package de.dorleto.android.baby.persistent;

/**
 * Async callback interface to decouple business logic and UI.
 * 异步回调接口去解耦业务逻辑和UI。
 */
public interface AsyncCallback<T> {

    /**
     * Gets called if a task is finished successfully
     * 如果一个任务是完成确切的调用
     */
    void onSuccess(T result);

    /**
     * Gets called if a task fails
     * 如果一个任务失败了调用
     */
    void onError(Throwable exception);
}
