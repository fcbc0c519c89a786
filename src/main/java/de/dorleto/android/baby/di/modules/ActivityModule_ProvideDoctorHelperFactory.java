/*
 * Produces a DoctorHelper per call by handing a DaoSession from its provider to
 * ActivityModule.provideDoctorHelper; a null return becomes a NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import dagger.internal.Factory;

import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.data.helper.DoctorHelper;

import javax.inject.Provider;

public final class ActivityModule_ProvideDoctorHelperFactory  implements Factory<DoctorHelper> {
  private final ActivityModule module;

  private final Provider<DaoSession> daoSessionProvider;

  /**
   * Null checks here depend on assertions being enabled at runtime.
   */
  public ActivityModule_ProvideDoctorHelperFactory(ActivityModule module, Provider<DaoSession> daoSessionProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public DoctorHelper get() {
    // Nothing is stored, so two calls give whatever two module calls return.
    DoctorHelper provided = module.provideDoctorHelper(daoSessionProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Shortcut for the constructor.
   */
  public static Factory<DoctorHelper> create(ActivityModule module, Provider<DaoSession> daoSessionProvider) {
    return new ActivityModule_ProvideDoctorHelperFactory(module, daoSessionProvider);
  }
}
