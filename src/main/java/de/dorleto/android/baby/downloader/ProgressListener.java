/*
 * Callback that receives cumulative bytes read, the total length and an end-of-stream flag.
 */
package de.dorleto.android.baby.downloader;

public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
