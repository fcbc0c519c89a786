/*
 * Produces the named API OkHttpClient by taking the shared client and a LoggingInterceptor from
 * their providers and calling ApiModule.provideApiClient. Each get() asks both providers again and
 * returns what the module returns, so any single-instance behaviour comes from the scoping around
 * this factory.
 */
package de.dorleto.android.baby.di.modules;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import de.dorleto.android.baby.api.LoggingInterceptor;

import javax.inject.Provider;

public final class ApiModule_ProvideApiClientFactory  implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  /**
   * The asserts take effect only with assertions enabled.
   */
  public ApiModule_ProvideApiClientFactory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The shared client is resolved before the interceptor; both are fetched even though only the
    // module decides how each is used.
    OkHttpClient provided = module.provideApiClient(clientProvider.get(), loggingInterceptorProvider.get());
    // A null result is refused here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideApiClientFactory(module, clientProvider, loggingInterceptorProvider);
  }
}
