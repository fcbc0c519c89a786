/*
 * Creates a VaccinationLogHelper on every get() by resolving a DaoSession and an
 * ExternalStorageManager and passing them to ActivityModule.provideVaccinationLogHelper. It keeps
 * no instance between calls, and a null from the module is reported as a NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import dagger.internal.Factory;

import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.data.helper.VaccinationLogHelper;
import de.dorleto.android.baby.io.ExternalStorageManager;

import javax.inject.Provider;

public final class ActivityModule_ProvideVaccinationLogHelperFactory
    implements Factory<VaccinationLogHelper> {
  private final ActivityModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ExternalStorageManager> externalStorageManagerProvider;

  /**
   * These asserts guard against null providers only when the JVM runs with assertions enabled.
   */
  public ActivityModule_ProvideVaccinationLogHelperFactory(ActivityModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<ExternalStorageManager> externalStorageManagerProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert externalStorageManagerProvider != null;
    this.externalStorageManagerProvider = externalStorageManagerProvider;
  }

  @Override public VaccinationLogHelper get() {
    // The session is fetched before the storage manager; an exception from either stops the call
    // before the module runs.
    VaccinationLogHelper provided = module.provideVaccinationLogHelper(daoSessionProvider.get(), externalStorageManagerProvider.get());
    // Rejects a null so callers never receive an unusable helper.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Delegates straight to the constructor.
   */
  public static Factory<VaccinationLogHelper> create(ActivityModule module,
      Provider<DaoSession> daoSessionProvider,
      Provider<ExternalStorageManager> externalStorageManagerProvider) {
    return new ActivityModule_ProvideVaccinationLogHelperFactory(module, daoSessionProvider, externalStorageManagerProvider);
  }
}
