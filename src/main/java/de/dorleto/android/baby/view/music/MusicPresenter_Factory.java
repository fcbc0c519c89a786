/*
 * Builds a MusicPresenter on each get() call. It takes an Application, a Bus and an
 * ExternalStorageManager from their providers and passes them, in that order, to the presenter's
 * injected constructor. After that, the members injector runs on the new instance.
 */
package de.dorleto.android.baby.view.music;

import android.app.Application;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.dorleto.android.baby.io.ExternalStorageManager;

import javax.inject.Provider;

public final class MusicPresenter_Factory implements Factory<MusicPresenter> {
  private final MembersInjector<MusicPresenter> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<Bus> busProvider;
  private final Provider<ExternalStorageManager> externalStorageManagerProvider;

  /**
   * Each assert guards one constructor argument against null, but only when the JVM has assertions
   * enabled. Without them, a null provider would instead fail at the first get().
   */
  public MusicPresenter_Factory(MembersInjector<MusicPresenter> membersInjector, Provider<Application> applicationProvider, Provider<Bus> busProvider, Provider<ExternalStorageManager> externalStorageManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert externalStorageManagerProvider != null;
    this.externalStorageManagerProvider = externalStorageManagerProvider;
  }

  @Override
  public MusicPresenter get() {
    // Each provider is asked once per call, so the presenter gets whatever instances those
    // providers hand out, whether shared or new. Member injection comes after construction.
    MusicPresenter instance = new MusicPresenter(applicationProvider.get(), busProvider.get(), externalStorageManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point taking the same four arguments as the constructor.
   */
  public static Factory<MusicPresenter> create(MembersInjector<MusicPresenter> membersInjector, Provider<Application> applicationProvider, Provider<Bus> busProvider, Provider<ExternalStorageManager> externalStorageManagerProvider) {
    return new MusicPresenter_Factory(membersInjector, applicationProvider, busProvider, externalStorageManagerProvider);
  }
}
