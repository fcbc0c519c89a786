/*
 * Returns a MaternityLogHelper from ActivityModule.provideMaternityLogHelper on each get(),
 * feeding it a DaoSession and an ExternalStorageManager taken fresh from their providers. The
 * factory holds only the module and the two providers and keeps no built helper.
 */
package de.dorleto.android.baby.di.modules;

import dagger.internal.Factory;

import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.data.helper.MaternityLogHelper;
import de.dorleto.android.baby.io.ExternalStorageManager;

import javax.inject.Provider;

public final class ActivityModule_ProvideMaternityLogHelperFactory  implements Factory<MaternityLogHelper> {
  private final ActivityModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<ExternalStorageManager> externalStorageManagerProvider;

  /**
   * When assertions are disabled, a null argument is accepted here and only fails inside get().
   */
  public ActivityModule_ProvideMaternityLogHelperFactory(ActivityModule module, Provider<DaoSession> daoSessionProvider, Provider<ExternalStorageManager> externalStorageManagerProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert externalStorageManagerProvider != null;
    this.externalStorageManagerProvider = externalStorageManagerProvider;
  }

  @Override
  public MaternityLogHelper get() {
    // The order matches the module signature: session first, then storage manager.
    MaternityLogHelper provided = module.provideMaternityLogHelper(daoSessionProvider.get(), externalStorageManagerProvider.get());
    // Guards the non-null contract of the provider method.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds the factory exactly as the constructor does.
   */
  public static Factory<MaternityLogHelper> create(ActivityModule module, Provider<DaoSession> daoSessionProvider, Provider<ExternalStorageManager> externalStorageManagerProvider) {
    return new ActivityModule_ProvideMaternityLogHelperFactory(module, daoSessionProvider, externalStorageManagerProvider);
  }
}
