/*
 * Generated Dagger wiring for the application graph. The builder collects the three modules, and
 * the constructor runs initialize once, which chains factories into providers in dependency order.
 * The chains run from database to DAO master to DAO session, and from endpoint through the HTTP
 * clients, logging and Gson to Retrofit and the Api. Storage, crypto and the two Picasso instances
 * come last. Nearly every provider is wrapped in a ScopedProvider, so its first get builds the
 * object and later calls return that same instance. Getters just call get, and the inject methods
 * apply members injection.
 */
package de.dorleto.android.baby.di.components;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.google.gson.Gson;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.api.LoggingInterceptor;
import de.dorleto.android.baby.api.LoggingInterceptor_Factory;
import de.dorleto.android.baby.dao.DaoMaster;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.di.modules.ApiModule;
import de.dorleto.android.baby.di.modules.ApiModule_ProvideApiClientFactory;
import de.dorleto.android.baby.di.modules.ApiModule_ProvideEndpointFactory;
import de.dorleto.android.baby.di.modules.ApiModule_ProvideGsonFactory;
import de.dorleto.android.baby.di.modules.ApiModule_ProvideRestAdapterFactory;
import de.dorleto.android.baby.di.modules.ApiModule_ProvideScpClientFactory;
import de.dorleto.android.baby.di.modules.AppModule;
import de.dorleto.android.baby.di.modules.AppModule_ProvideApplicationFactory;
import de.dorleto.android.baby.di.modules.AppModule_ProvideBusFactory;
import de.dorleto.android.baby.di.modules.AppModule_ProvideCryptoFactory;
import de.dorleto.android.baby.di.modules.AppModule_ProvideDaoMasterFactory;
import de.dorleto.android.baby.di.modules.AppModule_ProvideDaoSessionFactory;
import de.dorleto.android.baby.di.modules.AppModule_ProvideDbMasterFactory;
import de.dorleto.android.baby.di.modules.AppModule_ProvideEntityFactory;
import de.dorleto.android.baby.di.modules.DataModule;
import de.dorleto.android.baby.di.modules.DataModule_ProvideOkHttpClientFactory;
import de.dorleto.android.baby.di.modules.DataModule_ProvidePicassoCryptoFactory;
import de.dorleto.android.baby.di.modules.DataModule_ProvidePicassoFactory;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.io.ExternalStorageManager_Factory;
import de.dorleto.android.baby.media.AudioPlaybackService;
import de.dorleto.android.baby.media.AudioPlaybackService_MembersInjector;

import javax.inject.Provider;

import retrofit.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider per binding. All are assigned once in initialize, then read by the getters and
   * handed to the factories of bindings that depend on them.
   */
  private Provider<Application> provideApplicationProvider;
  private Provider<Bus> provideBusProvider;
  private Provider<DaoMaster> provideDaoMasterProvider;
  private Provider<DaoSession> provideDaoSessionProvider;
  private Provider<HttpUrl> provideEndpointProvider;
  private Provider<OkHttpClient> provideApiClientProvider;
  private Provider<LoggingInterceptor> loggingInterceptorProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<Retrofit> provideRestAdapterProvider;
  private Provider<Api> provideScpClientProvider;
  private Provider<Entity> provideEntityProvider;
  private Provider<ExternalStorageManager> externalStorageManagerProvider;
  private Provider<Crypto> provideCryptoProvider;
  private Provider<Picasso> providePicassoProvider;
  private Provider<SQLiteDatabase> provideDbMasterProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<Picasso> providePicassoCryptoProvider;
  private MembersInjector<AudioPlaybackService> audioPlaybackServiceMembersInjector;

  private DaggerAppComponent(Builder builder) {
    // This check runs only when assertions are enabled. build always passes the builder itself, so
    // it is non-null on that path.
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to get a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters. A factory receives provider references when it is created, so a
   * provider must be assigned before any factory that depends on it, or that factory would hold
   * null.
   */
  private void initialize(final Builder builder) {

    this.provideApplicationProvider = ScopedProvider.create(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideBusProvider = ScopedProvider.create(AppModule_ProvideBusFactory.create(builder.appModule));

    // Assigned before the DAO master provider because that factory is handed this provider. The
    // DAO session provider in turn takes the DAO master provider.
    this.provideDbMasterProvider = ScopedProvider.create(AppModule_ProvideDbMasterFactory.create(builder.appModule));

    this.provideDaoMasterProvider =
        ScopedProvider.create(
            AppModule_ProvideDaoMasterFactory.create(builder.appModule, provideDbMasterProvider));

    this.provideDaoSessionProvider =
        ScopedProvider.create(
            AppModule_ProvideDaoSessionFactory.create(builder.appModule, provideDaoMasterProvider));

    this.provideEndpointProvider =
        ScopedProvider.create(ApiModule_ProvideEndpointFactory.create(builder.apiModule));

    // The plain OkHttp client is shared. The API client, the crypto Picasso and the plain Picasso
    // all receive this one provider.
    this.provideOkHttpClientProvider =
        ScopedProvider.create(
            DataModule_ProvideOkHttpClientFactory.create(builder.dataModule, provideApplicationProvider));

    // LoggingInterceptor has its own generated factory with no arguments. It is therefore built
    // through its injectable constructor rather than a module method, and scoping keeps a single
    // interceptor.
    this.loggingInterceptorProvider =
        ScopedProvider.create(LoggingInterceptor_Factory.create());

    // A second OkHttpClient binding, separate from the plain one. It combines the shared client
    // with the logging interceptor for API calls.
    this.provideApiClientProvider =
        ScopedProvider.create(
            ApiModule_ProvideApiClientFactory.create(
                builder.apiModule, provideOkHttpClientProvider, loggingInterceptorProvider));

    // Not wrapped in ScopedProvider, so each get goes back to the factory instead of returning a
    // cached instance. Its only consumer here is the Retrofit binding, which is cached.
    this.provideGsonProvider =
        ApiModule_ProvideGsonFactory.create(builder.apiModule, provideApplicationProvider);

    // Retrofit is assembled from the endpoint, the API client and Gson. The Api binding below is
    // then created from this Retrofit provider.
    this.provideRestAdapterProvider =
        ScopedProvider.create(
            ApiModule_ProvideRestAdapterFactory.create(
                builder.apiModule, provideEndpointProvider, provideApiClientProvider, provideGsonProvider));

    this.provideScpClientProvider =
        ScopedProvider.create(
            ApiModule_ProvideScpClientFactory.create(builder.apiModule, provideRestAdapterProvider));

    // ExternalStorageManager has a generated factory and depends only on the application provider.
    this.externalStorageManagerProvider =
        ScopedProvider.create(ExternalStorageManager_Factory.create(provideApplicationProvider));

    this.provideCryptoProvider =
        ScopedProvider.create(AppModule_ProvideCryptoFactory.create(builder.appModule));

    this.provideEntityProvider =
        ScopedProvider.create(AppModule_ProvideEntityFactory.create(builder.appModule));

    // The crypto Picasso depends on four providers: application, plain OkHttp client, Crypto and
    // Entity. getPicassoCrypto returns it.
    this.providePicassoCryptoProvider =
        ScopedProvider.create(
            DataModule_ProvidePicassoCryptoFactory.create(
                builder.dataModule,
                provideApplicationProvider,
                provideOkHttpClientProvider,
                provideCryptoProvider,
                provideEntityProvider));

    // The plain Picasso uses the same application and client providers but no crypto providers.
    // getPicasso returns it for the NoCrypto qualifier.
    this.providePicassoProvider =
        ScopedProvider.create(
            DataModule_ProvidePicassoFactory.create(
                builder.dataModule, provideApplicationProvider, provideOkHttpClientProvider));

    // The service has no injectable parent members, hence the no-op parent injector. Its own
    // injector receives only the bus provider.
    this.audioPlaybackServiceMembersInjector =
        AudioPlaybackService_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), provideBusProvider);
  }

  @Override
  public void inject(BabyApplication babyApplication) {
    // BabyApplication has no members to set through this graph, so this call leaves the instance
    // unchanged.
    MembersInjectors.noOp().injectMembers(babyApplication);
  }

  /**
   * Each getter returns its provider's instance. For a scoped binding that instance is built on
   * the first call and reused afterwards.
   */
  @Override
  public Application getApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public Bus getBus() {
    return provideBusProvider.get();
  }

  @Override
  public DaoSession getDaoSession() {
    return provideDaoSessionProvider.get();
  }

  @Override
  public DaoMaster getDaoMaster() {
    return provideDaoMasterProvider.get();
  }

  @Override
  public SQLiteDatabase getDb() {
    return provideDbMasterProvider.get();
  }

  @Override
  public Api getApi() {
    return provideScpClientProvider.get();
  }

  @Override
  public ExternalStorageManager getExternalStorageManager() {
    return externalStorageManagerProvider.get();
  }

  @Override
  public Crypto getCrypto() {
    return provideCryptoProvider.get();
  }

  @Override
  public Entity getEntity() {
    return provideEntityProvider.get();
  }

  @Override
  public Picasso getPicassoCrypto() {
    return providePicassoCryptoProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return providePicassoProvider.get();
  }

  @Override
  public void inject(AudioPlaybackService audioPlaybackService) {
    audioPlaybackServiceMembersInjector.injectMembers(audioPlaybackService);
  }

  /**
   * Collects the modules before build. Each setter rejects null at once with NullPointerException
   * and may be called again to replace a module.
   */
  public static final class Builder {
    private AppModule appModule;
    private DataModule dataModule;
    private ApiModule apiModule;

    private Builder() {}

    /**
     * AppModule is required: without it build throws IllegalStateException. DataModule and
     * ApiModule fall back to new instances from their no-argument constructors when they were not
     * set.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      if (dataModule == null) {
        throw new NullPointerException("dataModule");
      }
      this.dataModule = dataModule;
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }
  }
}
