/*
 * Maps VaccinationLogItemEntity objects to the VACCINATION_LOG_ITEM_ENTITY table for greenDAO's
 * AbstractDao. bindValues and the readEntity methods convert between entities and rows using the
 * Properties column order, storing Date as epoch milliseconds and the two images as BLOBs. Every
 * column except _id may be NULL, and each nullable field is skipped on bind and checked with
 * isNull on read. _queryVaccinationLogEntity_VaccinationLog serves the to-many relation of
 * VaccinationLogEntity by listing the items whose VACCINATION_LOG_ID equals the given log id,
 * using a query built once and reused.
 */
package de.dorleto.android.baby.dao;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import de.dorleto.android.baby.dao.VaccinationLogItemEntity;

// Written in the form greenDAO 2 generates.

/** 
 * DAO for table "VACCINATION_LOG_ITEM_ENTITY".
*/
public class VaccinationLogItemEntityDao extends AbstractDao<VaccinationLogItemEntity, Long> {

    public static final String TABLENAME = "VACCINATION_LOG_ITEM_ENTITY";

    /**
     * Properties of entity VaccinationLogItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must stay aligned with the createTable column order and the offsets used
         * in both readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VaccinationLogId = new Property(1, Long.class, "vaccinationLogId", false, "VACCINATION_LOG_ID");
        public final static Property Image = new Property(2, byte[].class, "image", false, "IMAGE");
        public final static Property Image_thumb = new Property(3, byte[].class, "image_thumb", false, "IMAGE_THUMB");
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property ImageUri = new Property(5, String.class, "imageUri", false, "IMAGE_URI");
    };

    /**
     * Built lazily on first use and shared by all threads; each call works on a per-thread copy.
     */
    private Query<VaccinationLogItemEntity> vaccinationLogEntity_VaccinationLogQuery;

    public VaccinationLogItemEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VaccinationLogItemEntityDao(DaoConfig config, DaoSession daoSession) {
        // The session is only passed to the base class; this DAO neither stores it nor overrides
        // attachEntity.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // VACCINATION_LOG_ID is a plain nullable INTEGER, so an item may exist without a log.
        db.execSQL("CREATE TABLE " + constraint + "\"VACCINATION_LOG_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"VACCINATION_LOG_ID\" INTEGER," + // 1: vaccinationLogId
                "\"IMAGE\" BLOB," + // 2: image
                "\"IMAGE_THUMB\" BLOB," + // 3: image_thumb
                "\"DATE\" INTEGER," + // 4: date
                "\"IMAGE_URI\" TEXT);"); // 5: imageUri
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VACCINATION_LOG_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, VaccinationLogItemEntity entity) {
        // Clearing first makes each skipped nullable field below go in as NULL instead of keeping
        // a previous entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long vaccinationLogId = entity.getVaccinationLogId();
        if (vaccinationLogId != null) {
            stmt.bindLong(2, vaccinationLogId);
        }
 
        byte[] image = entity.getImage();
        if (image != null) {
            stmt.bindBlob(3, image);
        }
 
        byte[] image_thumb = entity.getImage_thumb();
        if (image_thumb != null) {
            stmt.bindBlob(4, image_thumb);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(5, date.getTime());
        }
 
        String imageUri = entity.getImageUri();
        if (imageUri != null) {
            stmt.bindString(6, imageUri);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 0, so it is read from offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VaccinationLogItemEntity readEntity(Cursor cursor, int offset) {
        VaccinationLogItemEntity entity = new VaccinationLogItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // vaccinationLogId
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // image
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // image_thumb
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // imageUri
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VaccinationLogItemEntity entity, int offset) {
        // Refills an existing entity in place with the same conversions as the constructor-based
        // readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVaccinationLogId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setImage_thumb(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setImageUri(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(VaccinationLogItemEntity entity, long rowId) {
        // Stores SQLite's assigned row id so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VaccinationLogItemEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "vaccinationLog" to-many relationship of VaccinationLogEntity. */
    public List<VaccinationLogItemEntity> _queryVaccinationLogEntity_VaccinationLog(Long vaccinationLogId) {
        // Synchronized so that concurrent first calls build the shared query only once.
        synchronized (this) {
            if (vaccinationLogEntity_VaccinationLogQuery == null) {
                QueryBuilder<VaccinationLogItemEntity> queryBuilder = queryBuilder();
                // eq(null) only creates the parameter slot; the real value is set at index 0 on
                // each call.
                queryBuilder.where(Properties.VaccinationLogId.eq(null));
                vaccinationLogEntity_VaccinationLogQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy tied to this thread, so setParameter here cannot change
        // the parameter seen by another thread's copy.
        Query<VaccinationLogItemEntity> query = vaccinationLogEntity_VaccinationLogQuery.forCurrentThread();
        query.setParameter(0, vaccinationLogId);
        // Runs the query on each call; VaccinationLogEntity caches the list itself until
        // resetVaccinationLog.
        return query.list();
    }

}
