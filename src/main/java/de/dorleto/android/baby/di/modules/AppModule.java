/*
 * Provides the application-wide objects: the Application itself, one event Bus, a database chain
 * and Conceal encryption. SQLiteDatabase feeds DaoMaster, and DaoMaster feeds DaoSession. Every
 * provider is @Singleton, so within one component each of these objects is created once and then
 * shared.
 */
package de.dorleto.android.baby.di.modules;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.squareup.otto.Bus;

import dagger.Provides;

import de.dorleto.android.baby.dao.DaoMaster;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.db.ProductionDbOpenHelper;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {

  /**
   * Name of the database file that provideDbMaster opens, or creates if it is missing.
   */
  private static final String DB_NAME = "baby-db";

  /**
   * Every encrypted value and image is bound to this entity; changing it makes them unreadable.
   */
  private static final String CRYPTO_ENTITY = "baby";

  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  @Provides @Singleton Application provideApplication() {
    return application;
  }

  @Provides @Singleton Bus provideBus() {
    // As a singleton, this single Bus is where posters and subscribers meet; a second Bus would
    // split them.
    return new Bus();
  }

  @Provides @Singleton SQLiteDatabase provideDbMaster() {
    // Opens the database for writing as soon as it is first requested, so disk work happens on
    // whichever thread first needs it.
    return new ProductionDbOpenHelper(application, DB_NAME, null).getWritableDatabase();
  }

  @Provides @Singleton DaoMaster provideDaoMaster(SQLiteDatabase db) {
    return new DaoMaster(db);
  }

  @Provides @Singleton DaoSession provideDaoSession(DaoMaster daoMaster) {
    // The session comes from the single DaoMaster, which in turn wraps the single writable
    // database.
    return daoMaster.newSession();
  }

  @Provides @Singleton Crypto provideCrypto() {
    // The 256-bit key is kept in shared preferences through SharedPrefsBackedKeyChain. Clearing
    // app data therefore makes previously encrypted content unreadable.
    return AndroidConceal.get().createDefaultCrypto(new SharedPrefsBackedKeyChain(application, CryptoConfig.KEY_256));
  }

  @Provides @Singleton Entity provideEntity() {
    return Entity.create(CRYPTO_ENTITY);
  }
}
