/*
 * Maps MaternityLogItemEntity objects to the MATERNITY_LOG_ITEM_ENTITY table and back. Insert and
 * update bind entity fields to statement parameters, while reads turn cursor columns into
 * entities, starting at an offset so the same code serves joined rows. Attached entities receive
 * the session so they can resolve their log lazily. Deep loads instead fetch item and log in one
 * LEFT JOIN and fill the relation directly. A lazily built, cached query lists all items of one
 * log for the log's to-many relation.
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

import de.dorleto.android.baby.dao.MaternityLogItemEntity;

// Written in the form greenDAO 2 generates.

/** 
 * DAO for table "MATERNITY_LOG_ITEM_ENTITY".
*/
public class MaternityLogItemEntityDao extends AbstractDao<MaternityLogItemEntity, Long> {

    public static final String TABLENAME = "MATERNITY_LOG_ITEM_ENTITY";

    /**
     * Properties of entity MaternityLogItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's ordinal is the cursor column index that readEntity uses, and one less
         * than the statement index in bindValues. Only _id is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MaternityLogId = new Property(1, Long.class, "maternityLogId", false, "MATERNITY_LOG_ID");
        public final static Property Image = new Property(2, byte[].class, "image", false, "IMAGE");
        public final static Property Image_thumb = new Property(3, byte[].class, "image_thumb", false, "IMAGE_THUMB");
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        public final static Property ImageUri = new Property(5, String.class, "imageUri", false, "IMAGE_URI");
    };

    private DaoSession daoSession;

    /**
     * Built on first use by _queryMaternityLogEntity_MaternityLog and reused after that.
     */
    private Query<MaternityLogItemEntity> maternityLogEntity_MaternityLogQuery;

    public MaternityLogItemEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is kept for attachEntity and for the deep-loading methods, which fetch the
     * related DAO from it; the one-argument constructor leaves it null.
     */
    public MaternityLogItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the CREATE becomes a no-op when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals. DATE is an INTEGER holding epoch
        // milliseconds, and MATERNITY_LOG_ID is a plain INTEGER with no declared constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"MATERNITY_LOG_ITEM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"MATERNITY_LOG_ID\" INTEGER," + // 1: maternityLogId
                "\"IMAGE\" BLOB," + // 2: image
                "\"IMAGE_THUMB\" BLOB," + // 3: image_thumb
                "\"DATE\" INTEGER," + // 4: date
                "\"IMAGE_URI\" TEXT);"); // 5: imageUri
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERNITY_LOG_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MaternityLogItemEntity entity) {
        // The statement is reused between entities; clearing first makes every field skipped below
        // bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // SQLite parameter indices start at 1, so each field binds at its Property ordinal
            // plus one.
            stmt.bindLong(1, id);
        }
 
        Long maternityLogId = entity.getMaternityLogId();
        if (maternityLogId != null) {
            stmt.bindLong(2, maternityLogId);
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
            // Stored as milliseconds since the epoch; readEntity rebuilds the Date from the same
            // long.
            stmt.bindLong(5, date.getTime());
        }
 
        String imageUri = entity.getImageUri();
        if (imageUri != null) {
            stmt.bindString(6, imageUri);
        }
    }

    @Override
    protected void attachEntity(MaternityLogItemEntity entity) {
        super.attachEntity(entity);
        // Gives the entity the session, so its lazy relation and delete/update/refresh work once
        // it is loaded or inserted.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is the index of this entity's first column, which is non-zero when the columns
        // follow others in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MaternityLogItemEntity readEntity(Cursor cursor, int offset) {
        // Each SQL NULL becomes a Java null; the blobs come back as byte arrays and the date as a
        // new Date from the stored long.
        MaternityLogItemEntity entity = new MaternityLogItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // maternityLogId
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // image
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // image_thumb
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // imageUri
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MaternityLogItemEntity entity, int offset) {
        // Overwrites every field of an existing instance, including setting to null the ones whose
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMaternityLogId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setImage_thumb(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setImageUri(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MaternityLogItemEntity entity, long rowId) {
        // The rowid returned by insert becomes the id, since _id is declared INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MaternityLogItemEntity entity) {
        // A null entity yields a null key rather than an exception.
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
    
    /** Internal query to resolve the "maternityLog" to-many relationship of MaternityLogEntity. */
    public List<MaternityLogItemEntity> _queryMaternityLogEntity_MaternityLog(Long maternityLogId) {
        // Building is guarded so that concurrent first calls build the query only once. The
        // eq(null) only reserves parameter slot 0, which is filled below.
        synchronized (this) {
            if (maternityLogEntity_MaternityLogQuery == null) {
                QueryBuilder<MaternityLogItemEntity> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.MaternityLogId.eq(null));
                maternityLogEntity_MaternityLogQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting the parameter does
        // not race with other threads using the shared template.
        Query<MaternityLogItemEntity> query = maternityLogEntity_MaternityLogQuery.forCurrentThread();
        query.setParameter(0, maternityLogId);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // The item's columns are aliased T and the log's T0, so loadCurrentDeep can read both
            // from one row in that order.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getMaternityLogEntityDao().getAllColumns());
            builder.append(" FROM MATERNITY_LOG_ITEM_ENTITY T");
            builder.append(" LEFT JOIN MATERNITY_LOG_ENTITY T0 ON T.\"MATERNITY_LOG_ID\"=T0.\"_id\"");
            // The trailing space lets callers append WHERE or any other clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MaternityLogItemEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        MaternityLogItemEntity entity = loadCurrent(cursor, 0, lock);
        // The log's columns begin right after the item's: with six item columns at 0–5, the log is
        // read from index 6.
        int offset = getAllColumns().length;

        MaternityLogEntity maternityLogEntity = loadCurrentOther(daoSession.getMaternityLogEntityDao(), cursor, offset);
        // Filling the relation this way marks it resolved, so getMaternityLogEntity will not query
        // again. It also overwrites maternityLogId with the loaded object's id.
        entity.setMaternityLogEntity(maternityLogEntity);

        return entity;    
    }

    public MaternityLogItemEntity loadDeep(Long key) {
        // Requires a single primary-key column; a null key returns null without querying.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string argument to the placeholder the appended WHERE clause
        // uses.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row gives null; more than one row throws, so a non-unique key never silently
            // yields the first match.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MaternityLogItemEntity objects. */
    public List<MaternityLogItemEntity> loadAllDeepFromCursor(Cursor cursor) {
        // The row count presizes both the list and the identity scope.
        int count = cursor.getCount();
        List<MaternityLogItemEntity> list = new ArrayList<MaternityLogItemEntity>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop, which is why loadCurrentDeep
            // is called with lock false. The finally block unlocks even if reading a row throws.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<MaternityLogItemEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // The cursor is closed whether or not reading succeeds; loadAllDeepFromCursor itself
            // leaves closing to the caller.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MaternityLogItemEntity> queryDeep(String where, String... selectionArg) {
        // The where text is appended verbatim after the deep SELECT, so it must begin with WHERE
        // or another clause keyword. Its ? placeholders take selectionArg in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
