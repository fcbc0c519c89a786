/*
 * Holds the list of DAO classes for schema version 9. It creates or drops every table, opens the
 * database through SQLiteOpenHelper with that version, and registers each DAO class so that its
 * base class can prepare a DaoConfig for each one. newSession then passes those configs to a
 * DaoSession, which builds the DAO instances. OpenHelper only creates tables on a new database,
 * and DevOpenHelper handles an upgrade by deleting everything and starting over.
 */
package de.dorleto.android.baby.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import de.dorleto.android.baby.dao.BabyEntityDao;
import de.dorleto.android.baby.dao.CalendarEntityDao;
import de.dorleto.android.baby.dao.DentistLogEntityDao;
import de.dorleto.android.baby.dao.DentistLogItemEntityDao;
import de.dorleto.android.baby.dao.DiaryEntityDao;
import de.dorleto.android.baby.dao.DiaryImageDao;
import de.dorleto.android.baby.dao.DoctorEntityDao;
import de.dorleto.android.baby.dao.MaternityLogEntityDao;
import de.dorleto.android.baby.dao.MaternityLogItemEntityDao;
import de.dorleto.android.baby.dao.PersonalDataEntityDao;
import de.dorleto.android.baby.dao.VaccinationLogEntityDao;
import de.dorleto.android.baby.dao.VaccinationLogItemEntityDao;

// Written in the form greenDAO 2 generates.

/** 
 * Master of DAO (schema version 9): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes Android call onUpgrade on databases created
     * with a lower version.
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists is passed to every table; with false, a table that already exists makes its
        // CREATE TABLE fail.
        BabyEntityDao.createTable(db, ifNotExists);
        CalendarEntityDao.createTable(db, ifNotExists);
        DentistLogEntityDao.createTable(db, ifNotExists);
        DentistLogItemEntityDao.createTable(db, ifNotExists);
        DiaryEntityDao.createTable(db, ifNotExists);
        DiaryImageDao.createTable(db, ifNotExists);
        DoctorEntityDao.createTable(db, ifNotExists);
        MaternityLogEntityDao.createTable(db, ifNotExists);
        MaternityLogItemEntityDao.createTable(db, ifNotExists);
        PersonalDataEntityDao.createTable(db, ifNotExists);
        VaccinationLogEntityDao.createTable(db, ifNotExists);
        VaccinationLogItemEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, tables that are missing are skipped instead of raising an error,
        // which DevOpenHelper relies on.
        BabyEntityDao.dropTable(db, ifExists);
        CalendarEntityDao.dropTable(db, ifExists);
        DentistLogEntityDao.dropTable(db, ifExists);
        DentistLogItemEntityDao.dropTable(db, ifExists);
        DiaryEntityDao.dropTable(db, ifExists);
        DiaryImageDao.dropTable(db, ifExists);
        DoctorEntityDao.dropTable(db, ifExists);
        MaternityLogEntityDao.dropTable(db, ifExists);
        MaternityLogItemEntityDao.dropTable(db, ifExists);
        PersonalDataEntityDao.dropTable(db, ifExists);
        VaccinationLogEntityDao.dropTable(db, ifExists);
        VaccinationLogItemEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because it does not implement onUpgrade, which SQLiteOpenHelper requires.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // SQLiteOpenHelper calls onCreate when the database is first created, so the plain
            // CREATE TABLE form is used.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops every table and all stored rows whatever oldVersion is, then onCreate
            // recreates the tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Each registered class gets an entry in daoConfigMap, and DaoSession looks up an entry
        // for every one of these twelve classes.
        super(db, SCHEMA_VERSION);
        registerDaoClass(BabyEntityDao.class);
        registerDaoClass(CalendarEntityDao.class);
        registerDaoClass(DentistLogEntityDao.class);
        registerDaoClass(DentistLogItemEntityDao.class);
        registerDaoClass(DiaryEntityDao.class);
        registerDaoClass(DiaryImageDao.class);
        registerDaoClass(DoctorEntityDao.class);
        registerDaoClass(MaternityLogEntityDao.class);
        registerDaoClass(MaternityLogItemEntityDao.class);
        registerDaoClass(PersonalDataEntityDao.class);
        registerDaoClass(VaccinationLogEntityDao.class);
        registerDaoClass(VaccinationLogItemEntityDao.class);
    }
    
    public DaoSession newSession() {
        // Uses the Session identity scope, so that within one session a loaded row is held as one
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // The given type applies to every DAO of the new session.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
