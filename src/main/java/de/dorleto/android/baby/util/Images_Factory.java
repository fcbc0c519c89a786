/*
 * Creates Images objects for dependency injection. The factory keeps five providers, and on each
 * get() it asks every provider for a value and passes the values to the Images constructor in a
 * fixed order. The two Picasso providers are told apart only by their position: the second one
 * goes into the third constructor argument.
 */
package de.dorleto.android.baby.util;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.squareup.picasso.Picasso;

import de.dorleto.android.baby.io.ExternalStorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Images_Factory implements Factory<Images> {
  private final Provider<ExternalStorageManager> exernalStorageManagerProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<Picasso> picassoCryptoProvider;
  private final Provider<Crypto> cryptoProvider;
  private final Provider<Entity> entityProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider is stored as it is.
   */
  public Images_Factory(Provider<ExternalStorageManager> exernalStorageManagerProvider, Provider<Picasso> picassoProvider, Provider<Picasso> picassoCryptoProvider, Provider<Crypto> cryptoProvider, Provider<Entity> entityProvider) {  
    assert exernalStorageManagerProvider != null;
    this.exernalStorageManagerProvider = exernalStorageManagerProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert picassoCryptoProvider != null;
    this.picassoCryptoProvider = picassoCryptoProvider;
    assert cryptoProvider != null;
    this.cryptoProvider = cryptoProvider;
    assert entityProvider != null;
    this.entityProvider = entityProvider;
  }

  @Override
  public Images get() {  
    // Each call builds a new Images; whether the dependencies are shared between instances depends
    // on the providers passed in.
    return new Images(exernalStorageManagerProvider.get(), picassoProvider.get(), picassoCryptoProvider.get(), cryptoProvider.get(), entityProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<Images> create(Provider<ExternalStorageManager> exernalStorageManagerProvider, Provider<Picasso> picassoProvider, Provider<Picasso> picassoCryptoProvider, Provider<Crypto> cryptoProvider, Provider<Entity> entityProvider) {  
    return new Images_Factory(exernalStorageManagerProvider, picassoProvider, picassoCryptoProvider, cryptoProvider, entityProvider);
  }
}
