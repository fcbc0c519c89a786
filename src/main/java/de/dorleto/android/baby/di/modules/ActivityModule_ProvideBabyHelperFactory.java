/*
 * Builds a BabyHelper on demand by drawing a DaoSession, SQLiteDatabase, CalendarHelper and
 * ExternalStorageManager from their providers and passing them to
 * ActivityModule.provideBabyHelper. The factory keeps no instance: each get() resolves all four
 * providers again and calls the module again, so any reuse depends on how this factory is wrapped.
 */
package de.dorleto.android.baby.di.modules;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.data.helper.BabyHelper;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.io.ExternalStorageManager;

import javax.inject.Provider;

public final class ActivityModule_ProvideBabyHelperFactory  implements Factory<BabyHelper> {
  private final ActivityModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SQLiteDatabase> dbProvider;

  private final Provider<CalendarHelper> calendarHelperProvider;

  private final Provider<ExternalStorageManager> externalStorageManagerProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise a null provider is stored
   * silently and fails with a NullPointerException at the first get().
   */
  public ActivityModule_ProvideBabyHelperFactory(ActivityModule module, Provider<DaoSession> daoSessionProvider, Provider<SQLiteDatabase> dbProvider, Provider<CalendarHelper> calendarHelperProvider, Provider<ExternalStorageManager> externalStorageManagerProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert calendarHelperProvider != null;
    this.calendarHelperProvider = calendarHelperProvider;
    assert externalStorageManagerProvider != null;
    this.externalStorageManagerProvider = externalStorageManagerProvider;
  }

  @Override
  public BabyHelper get() {
    // Providers are resolved left to right in the module method's parameter order, so the session
    // and database are obtained before the CalendarHelper provider runs.
    BabyHelper provided = module.provideBabyHelper(daoSessionProvider.get(), dbProvider.get(), calendarHelperProvider.get(), externalStorageManagerProvider.get());
    // A null from the module is turned into an immediate error here instead of reaching callers as
    // a missing helper.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static Factory<BabyHelper> create(ActivityModule module, Provider<DaoSession> daoSessionProvider, Provider<SQLiteDatabase> dbProvider, Provider<CalendarHelper> calendarHelperProvider, Provider<ExternalStorageManager> externalStorageManagerProvider) {
    return new ActivityModule_ProvideBabyHelperFactory(module, daoSessionProvider, dbProvider, calendarHelperProvider, externalStorageManagerProvider);
  }
}
