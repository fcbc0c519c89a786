/*
 * Builds a new CalendarHelper on every get() call. It takes a DaoSession, SQLiteDatabase,
 * Application and CryptoUtil from their providers and hands them to
 * ActivityModule.provideCalendarHelper, then rejects a null result.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;

import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.data.helper.CalendarHelper;
import de.dorleto.android.baby.util.CryptoUtil;

import javax.inject.Provider;

public final class ActivityModule_ProvideCalendarHelperFactory  implements Factory<CalendarHelper> {
  private final ActivityModule module;

  private final Provider<DaoSession> daoSessionProvider;

  private final Provider<SQLiteDatabase> dbProvider;

  private final Provider<Application> contextProvider;

  private final Provider<CryptoUtil> cryptoUtilProvider;

  /**
   * With assertions disabled, these checks do nothing and a null provider only surfaces when get()
   * dereferences it.
   */
  public ActivityModule_ProvideCalendarHelperFactory(ActivityModule module, Provider<DaoSession> daoSessionProvider, Provider<SQLiteDatabase> dbProvider, Provider<Application> contextProvider, Provider<CryptoUtil> cryptoUtilProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cryptoUtilProvider != null;
    this.cryptoUtilProvider = cryptoUtilProvider;
  }

  @Override
  public CalendarHelper get() {
    // Arguments are resolved in declaration order; if any provider throws, the module is never
    // called and the exception propagates.
    CalendarHelper provided = module.provideCalendarHelper(daoSessionProvider.get(), dbProvider.get(), contextProvider.get(), cryptoUtilProvider.get());
    // Only null is rejected here, with a NullPointerException that names the broken contract.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor with the same argument order.
   */
  public static Factory<CalendarHelper> create(ActivityModule module, Provider<DaoSession> daoSessionProvider, Provider<SQLiteDatabase> dbProvider, Provider<Application> contextProvider, Provider<CryptoUtil> cryptoUtilProvider) {
    return new ActivityModule_ProvideCalendarHelperFactory(module, daoSessionProvider, dbProvider, contextProvider, cryptoUtilProvider);
  }
}
