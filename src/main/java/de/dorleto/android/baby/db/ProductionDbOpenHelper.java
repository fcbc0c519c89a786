/*
 * Opens the app's SQLite database through the generated DaoMaster helper. A new install gets every
 * table created at the current schema version. An existing database is upgraded by running one
 * step per version, in order from oldVersion + 1 up to newVersion.
 */
package de.dorleto.android.baby.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import de.dorleto.android.baby.dao.BabyEntityDao;
import de.dorleto.android.baby.dao.DaoMaster;

import timber.log.Timber;

public class ProductionDbOpenHelper extends DaoMaster.OpenHelper {
    public ProductionDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Applies only the step that brings the schema to migrateVersion. Versions without a case fall
     * through and change nothing, so only the step to 9 alters the schema.
     */
    private void upgrade(SQLiteDatabase db, int migrateVersion) {
        switch (migrateVersion) {
            case 9: {
                String statement = "ALTER TABLE BABY_ENTITY ADD COLUMN " + BabyEntityDao.Properties.ImageUri.name + " TEXT";
                Timber.i(statement);
                // Adds the image URI column as a TEXT column with no default, so rows already in
                // the table get null there.
                db.execSQL("ALTER TABLE BABY_ENTITY ADD COLUMN " + BabyEntityDao.Properties.ImageUri.columnName + " TEXT");
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Timber.i("Creating tables for schema version %s", DaoMaster.SCHEMA_VERSION);
        DaoMaster.createAllTables(sqLiteDatabase, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Timber.i("migrating schema from version %s to %s", oldVersion, newVersion);
        // execute migration statements one-by-one
        // we only pass the target version after this migration every loop
        for (int migrateVersion = oldVersion + 1; migrateVersion <= newVersion; migrateVersion++) {
            // Example: upgrading from 7 to 10 calls upgrade with 8, 9 and 10, so the column is
            // added once. A database already at 9 or later never runs case 9 again.
            upgrade(sqLiteDatabase, migrateVersion);
        }
    }
}
