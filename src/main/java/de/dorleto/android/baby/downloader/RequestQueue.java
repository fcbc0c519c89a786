package de.dorleto.android.baby.downloader;

import rx.Observer;

/**
 * Queue of download requests.
 */
public class RequestQueue {

    /**
     * A job that is told through its observer when a queued download is done (onNext with the
     * source URL) or has failed, so it can go idle once nothing is left to do.
     */
    public interface IIdleJob {
        Observer getObserver();
    }
}
