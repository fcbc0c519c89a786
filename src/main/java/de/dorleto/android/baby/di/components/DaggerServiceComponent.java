/*
 * Builds a ServiceComponent whose only job is to fill the members of a DownloadService. The Bus it
 * supplies comes from a parent AppComponent. Callers must run builder(), then appComponent(...),
 * then build(), and only after that call inject(service). Each Bus lookup goes to the AppComponent
 * at the moment of injection and is not cached here.
 */
package de.dorleto.android.baby.di.components;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.dorleto.android.baby.downloader.DownloadService;
import de.dorleto.android.baby.downloader.DownloadService_MembersInjector;

import javax.inject.Provider;

public final class DaggerServiceComponent implements ServiceComponent {
  private Provider<Bus> getBusProvider;
  private MembersInjector<DownloadService> downloadServiceMembersInjector;

  /**
   * Private, so instances only come from Builder.build(), which has already checked that
   * appComponent is set.
   */
  private DaggerServiceComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Captures the AppComponent once, then asks it for the Bus on every get(). A null Bus becomes
    // a NullPointerException rather than a null injected field.
    this.getBusProvider = new Factory<Bus>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Bus get() {
        Bus rv = appComponent.getBus();
        if (rv == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return rv;
      }
    };
    // Nothing is injected into DownloadService's superclass members, so only the Bus is filled in.
    this.downloadServiceMembersInjector =
        DownloadService_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), getBusProvider);
  }

  @Override
  public void inject(DownloadService downloadService) {  
    // Can be called on several services; each call fetches the Bus again through getBusProvider.
    downloadServiceMembersInjector.injectMembers(downloadService);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }
  
    public ServiceComponent build() {  
      // Fails early with IllegalStateException if appComponent(...) was never called.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {  
      // Rejects null here, so build() only has to check whether the setter was called at all.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
