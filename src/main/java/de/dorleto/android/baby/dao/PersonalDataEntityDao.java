/*
 * Maps PersonalDataEntity objects to the PERSONAL_DATA_ENTITY table: one integer primary key and
 * seven nullable text columns. Writes bind each non-null field to its statement slot, and reads
 * fill a new or existing entity from cursor columns starting at a given offset. The entity has no
 * relations and no session link, so no relation queries or attach logic are involved. The
 * inherited AbstractDao methods drive these hooks for insert, update, load and query.
 */
package de.dorleto.android.baby.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import de.dorleto.android.baby.dao.PersonalDataEntity;

// Written in the form greenDAO 2 generates.

/** 
 * DAO for table "PERSONAL_DATA_ENTITY".
*/
public class PersonalDataEntityDao extends AbstractDao<PersonalDataEntity, Long> {

    public static final String TABLENAME = "PERSONAL_DATA_ENTITY";

    /**
     * Properties of entity PersonalDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal of each Property is its cursor column index in readEntity and one less than
         * its bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Firstname = new Property(1, String.class, "firstname", false, "FIRSTNAME");
        public final static Property Surename = new Property(2, String.class, "surename", false, "SURENAME");
        public final static Property Street = new Property(3, String.class, "street", false, "STREET");
        public final static Property Zipcode = new Property(4, String.class, "zipcode", false, "ZIPCODE");
        public final static Property City = new Property(5, String.class, "city", false, "CITY");
        public final static Property Bloodgroup = new Property(6, String.class, "bloodgroup", false, "BLOODGROUP");
        public final static Property Rhesusfactor = new Property(7, String.class, "rhesusfactor", false, "RHESUSFACTOR");
    };

    public PersonalDataEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PersonalDataEntityDao(DaoConfig config, DaoSession daoSession) {
        // The session goes only to the superclass; no reference is kept here because this entity
        // resolves no relations.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals; only _id is INTEGER, and it serves as
        // the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"PERSONAL_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"FIRSTNAME\" TEXT," + // 1: firstname
                "\"SURENAME\" TEXT," + // 2: surename
                "\"STREET\" TEXT," + // 3: street
                "\"ZIPCODE\" TEXT," + // 4: zipcode
                "\"CITY\" TEXT," + // 5: city
                "\"BLOODGROUP\" TEXT," + // 6: bloodgroup
                "\"RHESUSFACTOR\" TEXT);"); // 7: rhesusfactor
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PERSONAL_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PersonalDataEntity entity) {
        // Clearing first means each null field below stays NULL instead of reusing the previous
        // entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement indices are 1-based: the id binds at 1 and the rhesusfactor column at 8.
            stmt.bindLong(1, id);
        }
 
        String firstname = entity.getFirstname();
        if (firstname != null) {
            // Each text field binds only when non-null; a null field is stored as SQL NULL, and an
            // empty string is stored as an empty string.
            stmt.bindString(2, firstname);
        }
 
        String surename = entity.getSurename();
        if (surename != null) {
            stmt.bindString(3, surename);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(4, street);
        }
 
        String zipcode = entity.getZipcode();
        if (zipcode != null) {
            stmt.bindString(5, zipcode);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(6, city);
        }
 
        String bloodgroup = entity.getBloodgroup();
        if (bloodgroup != null) {
            stmt.bindString(7, bloodgroup);
        }
 
        String rhesusfactor = entity.getRhesusfactor();
        if (rhesusfactor != null) {
            stmt.bindString(8, rhesusfactor);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's first column sits in the cursor, so the key can be read
        // from a row that includes other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PersonalDataEntity readEntity(Cursor cursor, int offset) {
        // Column i past the offset feeds the i-th constructor argument, with SQL NULL becoming
        // Java null.
        PersonalDataEntity entity = new PersonalDataEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // firstname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // surename
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // street
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zipcode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bloodgroup
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // rhesusfactor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PersonalDataEntity entity, int offset) {
        // Refreshes an existing instance in place and overwrites every field, nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFirstname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSurename(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStreet(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZipcode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBloodgroup(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRhesusfactor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PersonalDataEntity entity, long rowId) {
        // The insert's rowid becomes the entity id because _id is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PersonalDataEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true means loaded entities may be updated through the DAO.
        return true;
    }

}
