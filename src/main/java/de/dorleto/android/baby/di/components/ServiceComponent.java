/*
 * Lets DownloadService receive its injected fields from the bindings AppComponent exposes, under
 * the application scope annotation.
 */
package de.dorleto.android.baby.di.components;

import dagger.Component;

import de.dorleto.android.baby.di.scopes.ApplicationScope;
import de.dorleto.android.baby.downloader.DownloadService;

@ApplicationScope
@Component(dependencies = {AppComponent.class})
public interface ServiceComponent {
    void inject(DownloadService downloadService);
}
