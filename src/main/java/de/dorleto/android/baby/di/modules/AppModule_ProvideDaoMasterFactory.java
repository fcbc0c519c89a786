/*
 * Builds the DaoMaster by giving AppModule a SQLiteDatabase from dbProvider. The database is
 * requested first on each get(), so opening it happens before the DaoMaster exists. A null result
 * raises NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import de.dorleto.android.baby.dao.DaoMaster;

import javax.inject.Provider;

public final class AppModule_ProvideDaoMasterFactory  implements Factory<DaoMaster> {
  private final AppModule module;

  private final Provider<SQLiteDatabase> dbProvider;

  public AppModule_ProvideDaoMasterFactory(AppModule module, Provider<SQLiteDatabase> dbProvider) {
    assert module != null;
    this.module = module;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public DaoMaster get() {
    // Any failure while opening the database surfaces from this call.
    DaoMaster provided = module.provideDaoMaster(dbProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DaoMaster> create(AppModule module, Provider<SQLiteDatabase> dbProvider) {
    return new AppModule_ProvideDaoMasterFactory(module, dbProvider);
  }
}
