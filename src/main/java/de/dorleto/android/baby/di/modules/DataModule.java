/*
 * Dagger module that supplies one shared HTTP client and two image loaders built on it. The
 * OkHttpClient caches responses on disk, and both Picasso instances download through it. The
 * unqualified Picasso also adds EncryptedFileRequestHandler, built from the injected Crypto and
 * Entity; the "NoCrypto" one has no extra handler.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import dagger.Provides;

import de.dorleto.android.baby.util.EncryptedFileRequestHandler;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class DataModule {

  private static final long DISK_CACHE_SIZE = 50 * 1024 * 1024; // 50 MB

  @Provides @Singleton OkHttpClient provideOkHttpClient(Application app) {
    OkHttpClient client = new OkHttpClient();
    // Responses are cached in the "http" folder of the app's cache directory, capped at
    // DISK_CACHE_SIZE (52,428,800 bytes). Because the client is a singleton, both Picasso
    // instances share this one cache.
    client.setCache(new Cache(new File(app.getCacheDir(), "http"), DISK_CACHE_SIZE));
    return client;
  }

  /**
   * Picasso that decrypts the app's encrypted image files ("file:" Uris).
   */
  @Provides @Singleton Picasso providePicassoCrypto(Application app, OkHttpClient client, Crypto crypto, Entity entity) {
    return new Picasso.Builder(app)
        .downloader(new OkHttpDownloader(client))
        .addRequestHandler(new EncryptedFileRequestHandler(crypto, entity))
        .build();
  }

  @Provides @Singleton @Named("NoCrypto") Picasso providePicasso(Application app, OkHttpClient client) {
    return new Picasso.Builder(app)
        .downloader(new OkHttpDownloader(client))
        .build();
  }
}
