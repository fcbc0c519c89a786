/*
 * Obtains the Conceal Crypto from AppModule and rejects a null result with NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import com.facebook.crypto.Crypto;

import dagger.internal.Factory;

public final class AppModule_ProvideCryptoFactory  implements Factory<Crypto> {
  private final AppModule module;

  public AppModule_ProvideCryptoFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Crypto get() {
    // A new call into the module on each get(), because no instance is stored in this class.
    Crypto provided = module.provideCrypto();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Crypto> create(AppModule module) {
    return new AppModule_ProvideCryptoFactory(module);
  }
}
