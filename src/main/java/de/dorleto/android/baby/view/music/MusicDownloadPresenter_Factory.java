/*
 * Builds a MusicDownloadPresenter each time get() is called. The one dependency, the
 * ExternalStorageManager, comes from its provider. It is passed to the presenter's injected
 * constructor, and then the members injector handles any field or method injection on the new
 * object.
 */
package de.dorleto.android.baby.view.music;

import dagger.MembersInjector;
import dagger.internal.Factory;

import de.dorleto.android.baby.io.ExternalStorageManager;

import javax.inject.Provider;

public final class MusicDownloadPresenter_Factory implements Factory<MusicDownloadPresenter> {
  private final MembersInjector<MusicDownloadPresenter> membersInjector;
  private final Provider<ExternalStorageManager> externalStorageManagerProvider;

  /**
   * These asserts check that neither argument is null, but they run only when the JVM has
   * assertions enabled.
   */
  public MusicDownloadPresenter_Factory(MembersInjector<MusicDownloadPresenter> membersInjector, Provider<ExternalStorageManager> externalStorageManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert externalStorageManagerProvider != null;
    this.externalStorageManagerProvider = externalStorageManagerProvider;
  }

  @Override
  public MusicDownloadPresenter get() {
    // The presenter is constructed first and gets its members injected after, so injected members
    // can rely on constructor state. Every call makes a new instance.
    MusicDownloadPresenter instance = new MusicDownloadPresenter(externalStorageManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the same two arguments as the constructor.
   */
  public static Factory<MusicDownloadPresenter> create(MembersInjector<MusicDownloadPresenter> membersInjector, Provider<ExternalStorageManager> externalStorageManagerProvider) {
    return new MusicDownloadPresenter_Factory(membersInjector, externalStorageManagerProvider);
  }
}
