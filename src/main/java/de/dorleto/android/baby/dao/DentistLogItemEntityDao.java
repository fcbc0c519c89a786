/*
 * Maps DentistLogItemEntity objects to rows of a six-column SQLite table and back, with two BLOB
 * image columns and the date stored as an integer. The greenDAO base class drives inserts, loads
 * and updates through bindValues, readKey, readEntity and updateKeyAfterInsert, which all depend
 * on the column order fixed in Properties and createTable. attachEntity hands each attached entity
 * the session, so its lazy log lookup and its delete, update and refresh calls work. The deep
 * methods share one cached SELECT that left-joins the owning dentist log, read both halves of each
 * row and link them. _queryDentistLogEntity_DentistLog returns the items belonging to one log.
 */
package de.dorleto.android.baby.dao;

import java.util.List;
import java.util.ArrayList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.SqlUtils;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import de.dorleto.android.baby.dao.DentistLogItemEntity;

// Written in the form greenDAO 2 generates.

/** 
 * DAO for table "DENTIST_LOG_ITEM_ENTITY".
*/
public class DentistLogItemEntityDao extends AbstractDao<DentistLogItemEntity, Long> {

    /**
     * The same name is written out literally in createTable, dropTable and the deep SELECT, so a
     * rename must change all of them.
     */
    public static final String TABLENAME = "DENTIST_LOG_ITEM_ENTITY";

    /**
     * Properties of entity DentistLogItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position; it must match the order in createTable and
         * the cursor offsets in readEntity, and bindValues uses position plus one because SQLite
         * binding indexes start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DentistLogId = new Property(1, Long.class, "dentistLogId", false, "DENTIST_LOG_ID");
        public final static Property Image = new Property(2, byte[].class, "image", false, "IMAGE");
        public final static Property Image_thumb = new Property(3, byte[].class, "image_thumb", false, "IMAGE_THUMB");
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property ImageUri = new Property(5, String.class, "imageUri", false, "IMAGE_URI");
    };

    /**
     * The deep methods read this field, and only the two-argument constructor sets it, so deep
     * loads need a DAO built with a session.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call of _queryDentistLogEntity_DentistLog and then reused with a new
     * parameter on every call.
     */
    private Query<DentistLogItemEntity> dentistLogEntity_DentistLogQuery;

    public DentistLogItemEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DentistLogItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS ...", so running
        // it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DENTIST_LOG_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DENTIST_LOG_ID\" INTEGER," + // 1: dentistLogId
                "\"IMAGE\" BLOB," + // 2: image
                "\"IMAGE_THUMB\" BLOB," + // 3: image_thumb
                "\"DATE\" INTEGER," + // 4: date
                "\"IMAGE_URI\" TEXT);"); // 5: imageUri
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DENTIST_LOG_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DentistLogItemEntity entity) {
        // The base class reuses prepared statements, so the previous entity's values are cleared
        // first; any field left unbound below is then written as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite's INTEGER PRIMARY KEY assigns a new row id on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long dentistLogId = entity.getDentistLogId();
        if (dentistLogId != null) {
            stmt.bindLong(2, dentistLogId);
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
            // Dates are stored as getTime() milliseconds; a Date with getTime() 1500 is stored as
            // 1500 and read back as new Date(1500).
            stmt.bindLong(5, date.getTime());
        }
 
        String imageUri = entity.getImageUri();
        if (imageUri != null) {
            stmt.bindString(6, imageUri);
        }
    }

    @Override
    protected void attachEntity(DentistLogItemEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor row, so the key is at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DentistLogItemEntity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getLong returns 0 for NULL; a NULL
        // column becomes a null field instead.
        DentistLogItemEntity entity = new DentistLogItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // dentistLogId
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // image
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // image_thumb
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // imageUri
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DentistLogItemEntity entity, int offset) {
        // Fills an existing instance in place with the same column order, so an entity already
        // held elsewhere picks up the row's current values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDentistLogId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setImage_thumb(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setImageUri(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DentistLogItemEntity entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so getId() returns the new key
        // after insert even if it was null before.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DentistLogItemEntity entity) {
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
    
    /** Internal query to resolve the "dentistLog" to-many relationship of DentistLogEntity. */
    public List<DentistLogItemEntity> _queryDentistLogEntity_DentistLog(Long dentistLogId) {
        // The lock only guards building the shared query once; the per-call work below runs
        // outside it.
        synchronized (this) {
            if (dentistLogEntity_DentistLogQuery == null) {
                QueryBuilder<DentistLogItemEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real log id is set on each call.
                queryBuilder.where(Properties.DentistLogId.eq(null));
                dentistLogEntity_DentistLogQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives the calling thread its own instance, so setting the parameter
        // here does not disturb the same query running on another thread.
        Query<DentistLogItemEntity> query = dentistLogEntity_DentistLogQuery.forCurrentThread();
        query.setParameter(0, dentistLogId);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // The log's columns follow this table's own columns, which is the layout
            // loadCurrentDeep reads.
            SqlUtils.appendColumns(builder, "T0", daoSession.getDentistLogEntityDao().getAllColumns());
            builder.append(" FROM DENTIST_LOG_ITEM_ENTITY T");
            // A LEFT JOIN keeps items whose DENTIST_LOG_ID is null or matches no log row.
            builder.append(" LEFT JOIN DENTIST_LOG_ENTITY T0 ON T.\"DENTIST_LOG_ID\"=T0.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their WHERE text directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected DentistLogItemEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        DentistLogItemEntity entity = loadCurrent(cursor, 0, lock);
        // This table has six columns, so the joined log's columns start at index 6.
        int offset = getAllColumns().length;

        DentistLogEntity dentistLogEntity = loadCurrentOther(daoSession.getDentistLogEntityDao(), cursor, offset);
        // setDentistLogEntity also sets dentistLogId and the resolved key, so a later
        // getDentistLogEntity() returns this object without another load.
        entity.setDentistLogEntity(dentistLogEntity);

        return entity;    
    }

    public DentistLogItemEntity loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key fills the "?" placeholder that appendColumnsEqValue wrote for the T primary-key
        // column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because this single load is not inside the identity-scope lock
            // that loadAllDeepFromCursor takes.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new DentistLogItemEntity objects. */
    public List<DentistLogItemEntity> loadAllDeepFromCursor(Cursor cursor) {
        // The cursor is neither closed here nor expected at its first row; this method moves to
        // the first row itself and the caller keeps ownership.
        int count = cursor.getCount();
        List<DentistLogItemEntity> list = new ArrayList<DentistLogItemEntity>(count);
        
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole loop with room for count entries, which is
            // why each row is loaded with lock false; an empty cursor skips this and returns the
            // empty list.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally leaves the scope usable if loading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<DentistLogItemEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DentistLogItemEntity> queryDeep(String where, String... selectionArg) {
        // where is appended straight after the SELECT, so it should begin with "WHERE" or another
        // clause and name columns through the aliases T and T0; selectionArg fills its "?"
        // placeholders, and the cursor is always closed.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
