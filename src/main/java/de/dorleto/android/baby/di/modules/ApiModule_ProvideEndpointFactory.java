/*
 * Supplies the base HttpUrl from ApiModule and checks the result for null on every get().
 */
package de.dorleto.android.baby.di.modules;

import com.squareup.okhttp.HttpUrl;

import dagger.internal.Factory;

public final class ApiModule_ProvideEndpointFactory  implements Factory<HttpUrl> {
  private final ApiModule module;

  public ApiModule_ProvideEndpointFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    // The rest adapter factory reads this URL through its httpUrlProvider.
    HttpUrl provided = module.provideEndpoint();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HttpUrl> create(ApiModule module) {
    return new ApiModule_ProvideEndpointFactory(module);
  }
}
