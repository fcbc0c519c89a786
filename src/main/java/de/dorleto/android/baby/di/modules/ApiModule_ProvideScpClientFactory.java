/*
 * Produces the Api client by handing a Retrofit from retrofitProvider to
 * ApiModule.provideScpClient. The method name does not match the Api type it returns. Each get()
 * repeats the Retrofit lookup and rejects a null client with NullPointerException.
 */
package de.dorleto.android.baby.di.modules;

import dagger.internal.Factory;

import de.dorleto.android.baby.api.Api;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class ApiModule_ProvideScpClientFactory  implements Factory<Api> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideScpClientFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // This class keeps no client between calls, so any sharing depends on the module or on the
    // provider.
    Api provided = module.provideScpClient(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Api> create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideScpClientFactory(module, retrofitProvider);
  }
}
