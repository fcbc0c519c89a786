/*
 * Obtains the writable SQLiteDatabase from AppModule and rejects a null result with
 * NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

public final class AppModule_ProvideDbMasterFactory  implements Factory<SQLiteDatabase> {
  private final AppModule module;

  public AppModule_ProvideDbMasterFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SQLiteDatabase get() {
    // Any exception from opening or creating the database propagates out of get() unchanged.
    SQLiteDatabase provided = module.provideDbMaster();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SQLiteDatabase> create(AppModule module) {
    return new AppModule_ProvideDbMasterFactory(module);
  }
}
