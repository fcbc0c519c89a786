/*
 * Creates a DentistLogHelper per request from a DaoSession and an ExternalStorageManager, both
 * fetched from providers and passed to ActivityModule.provideDentistLogHelper. No result is cached
 * between calls.
 */
package de.dorleto.android.baby.di.modules;

import dagger.internal.Factory;

import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.data.helper.DentistLogHelper;
import de.dorleto.android.baby.io.ExternalStorageManager;

import javax.inject.Provider;

public final class ActivityModule_ProvideDentistLogHelperFactory  implements Factory<DentistLogHelper> {
  private final ActivityModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ExternalStorageManager> externalStorageManagerProvider;

  /**
   * The null checks apply only under enabled assertions; otherwise nulls pass through to get().
   */
  public ActivityModule_ProvideDentistLogHelperFactory(ActivityModule module, Provider<DaoSession> daoSessionProvider, Provider<ExternalStorageManager> externalStorageManagerProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert externalStorageManagerProvider != null;
    this.externalStorageManagerProvider = externalStorageManagerProvider;
  }

  @Override
  public DentistLogHelper get() {
    // The session provider is called before the storage manager provider.
    DentistLogHelper provided = module.provideDentistLogHelper(daoSessionProvider.get(), externalStorageManagerProvider.get());
    // Any null from the module fails fast here rather than later at a use site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Same as the constructor.
   */
  public static Factory<DentistLogHelper> create(ActivityModule module, Provider<DaoSession> daoSessionProvider, Provider<ExternalStorageManager> externalStorageManagerProvider) {
    return new ActivityModule_ProvideDentistLogHelperFactory(module, daoSessionProvider, externalStorageManagerProvider);
  }
}
