/*
 * Dagger factory that builds a CryptoUtil from a Crypto provider and an Entity provider.
 */
package de.dorleto.android.baby.util;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CryptoUtil_Factory implements Factory<CryptoUtil> {
  private final Provider<Crypto> cryptoProvider;
  private final Provider<Entity> entityProvider;

  public CryptoUtil_Factory(Provider<Crypto> cryptoProvider, Provider<Entity> entityProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider fails later,
    // inside get().
    assert cryptoProvider != null;
    this.cryptoProvider = cryptoProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  @Override
  public CryptoUtil get() {  
    // Each call asks both providers again and builds a new CryptoUtil.
    return new CryptoUtil(cryptoProvider.get(), entityProvider.get());
  }

  public static Factory<CryptoUtil> create(Provider<Crypto> cryptoProvider, Provider<Entity> entityProvider) {  
    return new CryptoUtil_Factory(cryptoProvider, entityProvider);
  }
}
