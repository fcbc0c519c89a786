/*
 * Immutable event holding one url string set at construction.
 */
package de.dorleto.android.baby.events;

public class DownloadCompleteEvent {
    public final String url;

    public DownloadCompleteEvent(String url) {
        this.url = url;
    }
}
