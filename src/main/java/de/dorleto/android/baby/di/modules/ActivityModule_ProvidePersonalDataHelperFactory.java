/*
 * Supplies a PersonalDataHelper by calling ActivityModule.providePersonalDataHelper with a
 * DaoSession drawn from its provider on every get(), and fails on a null result.
 */
package de.dorleto.android.baby.di.modules;

import dagger.internal.Factory;

import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.data.helper.PersonalDataHelper;

import javax.inject.Provider;

public final class ActivityModule_ProvidePersonalDataHelperFactory  implements Factory<PersonalDataHelper> {
  private final ActivityModule module;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * The checks below are skipped entirely unless assertions are enabled.
   */
  public ActivityModule_ProvidePersonalDataHelperFactory(ActivityModule module, Provider<DaoSession> daoSessionProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public PersonalDataHelper get() {
    // A new provider lookup and a new module call happen on each get(), with no caching.
    PersonalDataHelper provided = module.providePersonalDataHelper(daoSessionProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor.
   */
  public static Factory<PersonalDataHelper> create(ActivityModule module, Provider<DaoSession> daoSessionProvider) {
    return new ActivityModule_ProvidePersonalDataHelperFactory(module, daoSessionProvider);
  }
}
