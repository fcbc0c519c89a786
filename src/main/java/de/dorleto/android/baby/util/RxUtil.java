package de.dorleto.android.baby.util;

import java.util.concurrent.Callable;

import rx.Observable;

public class RxUtil {

    /**
     * Wraps a blocking call: on subscription the callable runs and its result is emitted once,
     * an exception is passed on as error.
     */
    public static <T> Observable<T> makeObservable(final Callable<T> func) {
        return Observable.fromCallable(func);
    }
}
