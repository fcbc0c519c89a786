/*
 * Declares the application-wide singleton graph assembled from AppModule, DataModule and
 * ApiModule. Its getters are all that dependent components can reach, because a component
 * dependency sees only provision methods. The two inject methods fill fields of the application
 * and the audio playback service.
 */
package de.dorleto.android.baby.di.components;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.Component;

import de.dorleto.android.baby.BabyApplication;
import de.dorleto.android.baby.api.Api;
import de.dorleto.android.baby.dao.DaoMaster;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.di.modules.ApiModule;
import de.dorleto.android.baby.di.modules.AppModule;
import de.dorleto.android.baby.di.modules.DataModule;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.media.AudioPlaybackService;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, DataModule.class, ApiModule.class})
public interface AppComponent {

    Application getApplication();

    Bus getBus();

    DaoSession getDaoSession();

    DaoMaster getDaoMaster();

    SQLiteDatabase getDb();

    Api getApi();

    ExternalStorageManager getExternalStorageManager();

    Crypto getCrypto();

    Entity getEntity();

    Picasso getPicassoCrypto();

    // There are two Picasso bindings. This qualifier separates the plain one from the unqualified
    // getPicassoCrypto binding, so callers must request @Named("NoCrypto") to get it.
    @Named("NoCrypto")
    Picasso getPicasso();

    void inject(BabyApplication babyApplication);

    void inject(AudioPlaybackService audioPlaybackService);
}
