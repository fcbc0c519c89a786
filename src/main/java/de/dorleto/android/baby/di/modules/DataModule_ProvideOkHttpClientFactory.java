/*
 * Dagger factory for the OkHttpClient binding. Each get() fetches the Application from its
 * provider and passes it to DataModule.provideOkHttpClient, then returns the result.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideOkHttpClientFactory  implements Factory<OkHttpClient> {
  private final DataModule module;

  private final Provider<Application> appProvider;

  public DataModule_ProvideOkHttpClientFactory(DataModule module, Provider<Application> appProvider) {
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    OkHttpClient provided = module.provideOkHttpClient(appProvider.get());
    // A null result becomes a NullPointerException here, so this factory never hands out null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(DataModule module, Provider<Application> appProvider) {
    return new DataModule_ProvideOkHttpClientFactory(module, appProvider);
  }
}
