/*
 * Wires the network stack as singletons. An endpoint URL, an OkHttpClient named "Api" and a Gson
 * instance feed one Retrofit, which in turn backs the Api object. The base URL is read from a
 * system property when the singleton is first created, so setting the property after the graph has
 * resolved it changes nothing.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.api.LoggingInterceptor;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

@dagger.Module
public class ApiModule {

  public static final HttpUrl PRODUCTION_API_URL = HttpUrl.parse("https://www.backend.example");

  /**
   * System property that points the app at another backend (e.g. a local stand-in server).
   */
  public static final String ENDPOINT_PROPERTY = "baby.api.endpoint";

  /**
   * Calls through this Retrofit can return RxJava types via the call adapter, and request and
   * response bodies go through the injected Gson.
   */
  @Provides @Singleton Retrofit provideRestAdapter(HttpUrl httpUrl, @Named("Api") OkHttpClient client, Gson gson) {
    return new Retrofit.Builder().client(client)
        .baseUrl(httpUrl)
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build();
  }

  /**
   * Unscoped, so each request for Gson builds a new instance with the same settings.
   */
  @Provides Gson provideGson(Application application) {
    GsonBuilder b = new GsonBuilder();
    // Dates must arrive as month, day and year separated by dots, followed by 24-hour time with
    // seconds; payloads in any other order will not be read as intended.
    b.setDateFormat("MM.dd.yyyy HH:mm:ss");
    return b.create();
  }

  @Provides @Named("Api") @Singleton OkHttpClient provideApiClient(OkHttpClient client, LoggingInterceptor loggingInterceptor) {
    return createApiClient(client, loggingInterceptor);
  }

  /**
   * Hands back a clone of the injected client rather than the shared instance itself.
   */
  static OkHttpClient createApiClient(OkHttpClient client, LoggingInterceptor loggingInterceptor) {
    return client.clone();
  }

  @Provides @Singleton HttpUrl provideEndpoint() {
    return endpoint();
  }

  /**
   * Falls back to the production URL only when the property is unset; HttpUrl.parse returns null
   * for a string it cannot parse, so a malformed value yields a null endpoint.
   */
  public static HttpUrl endpoint() {
    String endpoint = System.getProperty(ENDPOINT_PROPERTY);
    return endpoint == null ? PRODUCTION_API_URL : HttpUrl.parse(endpoint);
  }

  @Provides @Singleton public Api provideScpClient(Retrofit retrofit) {
    return new Api(retrofit);
  }
}
