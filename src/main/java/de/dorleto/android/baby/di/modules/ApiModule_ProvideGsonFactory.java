/*
 * Supplies the Gson instance built by ApiModule from the Application. The Application comes from
 * applicationProvider on each get(), and a null Gson raises NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideGsonFactory  implements Factory<Gson> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideGsonFactory(ApiModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Gson get() {
    // This Gson is the one the rest adapter factory receives through gsonProvider, so the JSON key
    // mapping in the model classes depends on it.
    Gson provided = module.provideGson(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(ApiModule module, Provider<Application> applicationProvider) {
    return new ApiModule_ProvideGsonFactory(module, applicationProvider);
  }
}
