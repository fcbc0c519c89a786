/*
 * Yields a DiaryHelper on each get() by passing a DaoSession from its provider to
 * ActivityModule.provideDiaryHelper and rejecting a null result.
 */
package de.dorleto.android.baby.di.modules;

import dagger.internal.Factory;

import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.data.helper.DiaryHelper;

import javax.inject.Provider;

public final class ActivityModule_ProvideDiaryHelperFactory  implements Factory<DiaryHelper> {
  private final ActivityModule module;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * The asserts are effective only with JVM assertions on.
   */
  public ActivityModule_ProvideDiaryHelperFactory(ActivityModule module, Provider<DaoSession> daoSessionProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DiaryHelper get() {
    // A fresh session lookup and module call happen on every invocation.
    DiaryHelper provided = module.provideDiaryHelper(daoSessionProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Mirrors the constructor.
   */
  public static Factory<DiaryHelper> create(ActivityModule module, Provider<DaoSession> daoSessionProvider) {
    return new ActivityModule_ProvideDiaryHelperFactory(module, daoSessionProvider);
  }
}
