/*
 * Returns the ServiceApiProvider made by the module, with no further inputs. Each get() calls the
 * module again, and a null result raises NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import dagger.internal.Factory;

import de.dorleto.android.baby.ServiceApiProvider;

public final class ActivityModule_ProvideApiAdapterFactory  implements Factory<ServiceApiProvider> {
  private final ActivityModule module;

  public ActivityModule_ProvideApiAdapterFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServiceApiProvider get() {
    // This class keeps no instance, so any reuse depends on what provideApiAdapter returns.
    ServiceApiProvider provided = module.provideApiAdapter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ServiceApiProvider> create(ActivityModule module) {
    return new ActivityModule_ProvideApiAdapterFactory(module);
  }
}
