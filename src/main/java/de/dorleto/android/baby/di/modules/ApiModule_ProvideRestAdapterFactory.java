/*
 * Assembles a Retrofit instance by passing the base URL, HTTP client and Gson, each from its own
 * provider, to ApiModule. Every get() pulls all three providers again and returns the module's
 * result after a null check. The Api factory consumes this Retrofit through its retrofitProvider.
 */
package de.dorleto.android.baby.di.modules;

import com.google.gson.Gson;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class ApiModule_ProvideRestAdapterFactory  implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<HttpUrl> httpUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideRestAdapterFactory(ApiModule module, Provider<HttpUrl> httpUrlProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert httpUrlProvider != null;
    this.httpUrlProvider = httpUrlProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right: URL, then client, then Gson. An exception from an
    // earlier provider therefore hides problems in the later ones.
    Retrofit provided = module.provideRestAdapter(httpUrlProvider.get(), clientProvider.get(), gsonProvider.get());
    // A null Retrofit is refused here, so the Api factory never receives null from this class.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(ApiModule module, Provider<HttpUrl> httpUrlProvider, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideRestAdapterFactory(module, httpUrlProvider, clientProvider, gsonProvider);
  }
}
