/*
 * Produces the DaoSession through AppModule from the DaoMaster supplied by daoMasterProvider.
 * Getting the master may in turn open the database, so the first get() can be the one that touches
 * disk. A null session is rejected.
 */
package de.dorleto.android.baby.di.modules;

import dagger.internal.Factory;

import de.dorleto.android.baby.dao.DaoMaster;
import de.dorleto.android.baby.dao.DaoSession;

import javax.inject.Provider;

public final class AppModule_ProvideDaoSessionFactory  implements Factory<DaoSession> {
  private final AppModule module;

  private final Provider<DaoMaster> daoMasterProvider;

  public AppModule_ProvideDaoSessionFactory(AppModule module, Provider<DaoMaster> daoMasterProvider) {
    assert module != null;
    this.module = module;
    assert daoMasterProvider != null;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public DaoSession get() {
    // No session is kept here; each get() asks the module for one again.
    DaoSession provided = module.provideDaoSession(daoMasterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoSession> create(AppModule module, Provider<DaoMaster> daoMasterProvider) {
    return new AppModule_ProvideDaoSessionFactory(module, daoMasterProvider);
  }
}
