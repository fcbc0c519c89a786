/*
 * Dagger factory that hands out Picasso instances: each get() pulls an Application and an
 * OkHttpClient from their providers and passes them to DataModule.providePicasso. Nothing is
 * cached here, so every call returns whatever the module builds.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final DataModule module;
  private final Provider<Application> appProvider;
  private final Provider<OkHttpClient> clientProvider;

  public DataModule_ProvidePicassoFactory(DataModule module,
      Provider<Application> appProvider,
      Provider<OkHttpClient> clientProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null argument is stored and
    // fails later, inside get().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {  
    Picasso provided = module.providePicasso(appProvider.get(), clientProvider.get());
    // A null from the module is turned into an exception here, so injection sites never receive a
    // null Picasso.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Picasso> create(DataModule module,
      Provider<Application> appProvider,
      Provider<OkHttpClient> clientProvider) {  
    return new DataModule_ProvidePicassoFactory(module, appProvider, clientProvider);
  }
}
