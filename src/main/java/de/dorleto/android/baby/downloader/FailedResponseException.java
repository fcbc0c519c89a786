/*
 * Throwable raised when an HTTP response reports an unsuccessful status.
 */
package de.dorleto.android.baby.downloader;

import com.squareup.okhttp.Response;

public class FailedResponseException extends Throwable {
    public FailedResponseException(Response resp) {
    }
}
