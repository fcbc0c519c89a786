/*
 * Specializes ServiceConnectionManager for DownloadService and its DownloadBinder, and names the
 * service class that the base connects to.
 */
package de.dorleto.android.baby.downloader;

import android.content.Context;

import de.dorleto.android.baby.util.ServiceConnectionManager;

public class DownloadConnectionManager extends ServiceConnectionManager<DownloadService, DownloadService.DownloadBinder> {

    public DownloadConnectionManager(Context context) {
        super(context);
    }

    @Override
    protected Class<DownloadService> getServiceClass() {
        return DownloadService.class;
    }
}
