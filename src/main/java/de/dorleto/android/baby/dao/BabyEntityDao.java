/*
 * Maps BabyEntity objects to rows of a SQLite table and back for greenDAO. createTable and
 * dropTable manage the schema, bindValues copies an entity into an insert or update statement, and
 * the two readEntity methods rebuild an entity from a cursor row. Column order is shared by
 * Properties, the CREATE statement, the bind indexes (one higher, since SQLite parameters start at
 * 1) and the cursor offsets, so a new column must be added in all four places. The session held
 * here is handed to each attached entity, so its lazy relations and its delete, update and refresh
 * work.
 */
package de.dorleto.android.baby.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import de.dorleto.android.baby.dao.BabyEntity;

// Written in the form greenDAO 2 generates.

/** 
 * DAO for table "BABY_ENTITY".
*/
public class BabyEntityDao extends AbstractDao<BabyEntity, Long> {

    public static final String TABLENAME = "BABY_ENTITY";

    /**
     * Properties of entity BabyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals match the cursor offsets used in readKey and readEntity, and Id is the
         * primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Birthdate = new Property(2, java.util.Date.class, "birthdate", false, "BIRTHDATE");
        public final static Property Gender = new Property(3, Boolean.class, "gender", false, "GENDER");
        public final static Property Sign = new Property(4, String.class, "sign", false, "SIGN");
        public final static Property Additional = new Property(5, Integer.class, "additional", false, "ADDITIONAL");
        public final static Property Image = new Property(6, byte[].class, "image", false, "IMAGE");
        public final static Property ImageUri = new Property(7, String.class, "imageUri", false, "IMAGE_URI");
    };

    /**
     * Null when the one-argument constructor is used; entities attached then get no session, and
     * their relation getters throw DaoException.
     */
    private DaoSession daoSession;

    public BabyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BabyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists, an existing table is left alone instead of making the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Birthdate is stored as epoch milliseconds and gender as an integer, 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"BABY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"BIRTHDATE\" INTEGER," + // 2: birthdate
                "\"GENDER\" INTEGER," + // 3: gender
                "\"SIGN\" TEXT," + // 4: sign
                "\"ADDITIONAL\" INTEGER," + // 5: additional
                "\"IMAGE\" BLOB," + // 6: image
                "\"IMAGE_URI\" TEXT);"); // 7: imageUri
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BABY_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BabyEntity entity) {
        // Clearing comes first because a null field skips its bind and would otherwise keep the
        // value bound for a previous entity; cleared parameters are NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving the id unbound stores NULL, so SQLite assigns a new rowid on insert, which
            // comes back through updateKeyAfterInsert.
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        java.util.Date birthdate = entity.getBirthdate();
        if (birthdate != null) {
            stmt.bindLong(3, birthdate.getTime());
        }
 
        Boolean gender = entity.getGender();
        if (gender != null) {
            // True is stored as 1 and false as 0; the readers turn any nonzero value back into
            // true.
            stmt.bindLong(4, gender ? 1L: 0L);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(5, sign);
        }
 
        Integer additional = entity.getAdditional();
        if (additional != null) {
            stmt.bindLong(6, additional);
        }
 
        byte[] image = entity.getImage();
        if (image != null) {
            stmt.bindBlob(7, image);
        }
 
        String imageUri = entity.getImageUri();
        if (imageUri != null) {
            stmt.bindString(8, imageUri);
        }
    }

    @Override
    protected void attachEntity(BabyEntity entity) {
        super.attachEntity(entity);
        // Runs after the base class has attached the entity, giving it this DAO's session for its
        // relations and active operations.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; the offset lets the same reader work on rows where this
        // table's columns do not start at index 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BabyEntity readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL stays null instead of being read as
        // a number such as 0, which would give a 1970 birthdate or a false gender.
        BabyEntity entity = new BabyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // birthdate
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // gender
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sign
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // additional
            cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6), // image
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // imageUri
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BabyEntity entity, int offset) {
        // Overwrites every field of the existing instance in place, including its id, with the
        // same null handling as the constructing reader.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBirthdate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setSign(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAdditional(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setImage(cursor.isNull(offset + 6) ? null : cursor.getBlob(offset + 6));
        entity.setImageUri(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BabyEntity entity, long rowId) {
        // The rowid from the insert becomes the id; for example, an insert returning 5 sets id 5,
        // so later update() and delete() calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BabyEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows the framework to update existing rows, which BabyEntity.update() relies on.
        return true;
    }

}
