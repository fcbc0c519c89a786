/*
 * Obtains the event Bus from AppModule and rejects a null result with NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

public final class AppModule_ProvideBusFactory  implements Factory<Bus> {
  private final AppModule module;

  public AppModule_ProvideBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    // This class does not cache; sharing one Bus relies on the module's @Singleton provider.
    Bus provided = module.provideBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Bus> create(AppModule module) {
    return new AppModule_ProvideBusFactory(module);
  }
}
