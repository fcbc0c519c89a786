/*
 * Builds a SleepAidPresenter for Dagger on each get call. It takes one value from each of the four
 * providers, passes them to the constructor and then runs the members injector on the new
 * instance. Because the constructor registers on the bus and starts service connections, every get
 * call has those side effects. create only wraps the constructor.
 */
package de.dorleto.android.baby.view.music;

import android.app.Application;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.io.ExternalStorageManager;

import javax.inject.Provider;

public final class SleepAidPresenter_Factory implements Factory<SleepAidPresenter> {
  private final MembersInjector<SleepAidPresenter> membersInjector;
  private final Provider<Api> apiProvider;
  private final Provider<ExternalStorageManager> externalStorageManagerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<Bus> busProvider;

  public SleepAidPresenter_Factory(MembersInjector<SleepAidPresenter> membersInjector, Provider<Api> apiProvider, Provider<ExternalStorageManager> externalStorageManagerProvider, Provider<Application> applicationProvider, Provider<Bus> busProvider) {
    // These assert checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert externalStorageManagerProvider != null;
    this.externalStorageManagerProvider = externalStorageManagerProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public SleepAidPresenter get() {
    SleepAidPresenter instance = new SleepAidPresenter(apiProvider.get(), externalStorageManagerProvider.get(), applicationProvider.get(), busProvider.get());
    // Members injection runs after construction, on the finished instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SleepAidPresenter> create(MembersInjector<SleepAidPresenter> membersInjector, Provider<Api> apiProvider, Provider<ExternalStorageManager> externalStorageManagerProvider, Provider<Application> applicationProvider, Provider<Bus> busProvider) {    return new SleepAidPresenter_Factory(membersInjector, apiProvider, externalStorageManagerProvider, applicationProvider, busProvider);
  }
}
