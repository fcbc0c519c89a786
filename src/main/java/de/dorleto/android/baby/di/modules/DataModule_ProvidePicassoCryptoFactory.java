/*
 * Yields a Picasso instance by gathering the Application, an OkHttpClient, a Crypto and an Entity
 * from their providers. It passes them in that order to DataModule.providePicassoCrypto. Nothing
 * is cached here, so every get() triggers all four providers and the module call once more.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvidePicassoCryptoFactory  implements Factory<Picasso> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Crypto> cryptoProvider;

  private final Provider<Entity> entityProvider;

  /**
   * Without enabled assertions, these lines only store the arguments, nulls included.
   */
  public DataModule_ProvidePicassoCryptoFactory(DataModule module, Provider<Application> appProvider, Provider<OkHttpClient> clientProvider, Provider<Crypto> cryptoProvider, Provider<Entity> entityProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert cryptoProvider != null;
    this.cryptoProvider = cryptoProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  @Override
  public Picasso get() {
    // Crypto and Entity are resolved after the client; if any provider throws, no Picasso is built
    // and the exception reaches the caller of get().
    Picasso provided = module.providePicassoCrypto(appProvider.get(), clientProvider.get(), cryptoProvider.get(), entityProvider.get());
    // Enforces that the module never hands out a null Picasso.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor, with the same argument order.
   */
  public static Factory<Picasso> create(DataModule module, Provider<Application> appProvider, Provider<OkHttpClient> clientProvider, Provider<Crypto> cryptoProvider, Provider<Entity> entityProvider) {
    return new DataModule_ProvidePicassoCryptoFactory(module, appProvider, clientProvider, cryptoProvider, entityProvider);
  }
}
