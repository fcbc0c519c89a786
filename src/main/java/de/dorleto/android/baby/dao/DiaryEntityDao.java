/*
 * Maps DiaryEntity objects to rows of a four-column SQLite table holding a note, a date stored as
 * an integer, and a baby id. The greenDAO base class binds and reads rows through bindValues,
 * readKey, readEntity and updateKeyAfterInsert, all tied to the column order in Properties and
 * createTable. attachEntity gives each entity the session its lazy baby lookup and image list
 * need. _queryBabyEntity_Diary returns one baby's entries, and the deep methods left-join
 * BABY_ENTITY so each entry is loaded together with its baby.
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

import de.dorleto.android.baby.dao.DiaryEntity;

// Written in the form greenDAO 2 generates.

/** 
 * DAO for table "DIARY_ENTITY".
*/
public class DiaryEntityDao extends AbstractDao<DiaryEntity, Long> {

    /**
     * The same name appears literally in createTable, dropTable and the deep SELECT, so they must
     * change together.
     */
    public static final String TABLENAME = "DIARY_ENTITY";

    /**
     * Properties of entity DiaryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Positions 0 to 3 must match the createTable order and the readEntity offsets; bindValues
         * uses position plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Notice = new Property(1, String.class, "notice", false, "NOTICE");
        public final static Property Date = new Property(2, java.util.Date.class, "date", false, "DATE");
        public final static Property BabyId = new Property(3, Long.class, "babyId", false, "BABY_ID");
    };

    /**
     * Only the two-argument constructor sets this, and the deep methods need it to reach the baby
     * DAO.
     */
    private DaoSession daoSession;

    private Query<DiaryEntity> babyEntity_DiaryQuery;

    public DiaryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DiaryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The inline comments give each column's position, which readEntity reads as offset plus
        // that number.
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"NOTICE\" TEXT," + // 1: notice
                "\"DATE\" INTEGER," + // 2: date
                "\"BABY_ID\" INTEGER);"); // 3: babyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARY_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DiaryEntity entity) {
        // Clears values left from the previous entity on the reused statement, so null fields
        // below stay SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(2, notice);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // A Date with getTime() 1500 is stored as 1500 and restored by readEntity as new
            // Date(1500).
            stmt.bindLong(3, date.getTime());
        }
 
        Long babyId = entity.getBabyId();
        if (babyId != null) {
            stmt.bindLong(4, babyId);
        }
    }

    @Override
    protected void attachEntity(DiaryEntity entity) {
        super.attachEntity(entity);
        // Without this the entity has no session, and its lazy getters and delete, update and
        // refresh throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiaryEntity readEntity(Cursor cursor, int offset) {
        // Each isNull check turns a NULL column into a null field, where getLong or getString
        // alone would not.
        DiaryEntity entity = new DiaryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // notice
            cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)), // date
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // babyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiaryEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNotice(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : new java.util.Date(cursor.getLong(offset + 2)));
        entity.setBabyId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DiaryEntity entity, long rowId) {
        // Gives the entity the row id SQLite assigned, so it can be updated or deleted right after
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiaryEntity entity) {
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
    
    /** Internal query to resolve the "diary" to-many relationship of BabyEntity. */
    public List<DiaryEntity> _queryBabyEntity_Diary(Long babyId) {
        synchronized (this) {
            // The query is built once under the lock; later calls only set the parameter.
            if (babyEntity_DiaryQuery == null) {
                QueryBuilder<DiaryEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the baby id is set per call below.
                queryBuilder.where(Properties.BabyId.eq(null));
                babyEntity_DiaryQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets calls from different threads set their own baby id without
        // interfering.
        Query<DiaryEntity> query = babyEntity_DiaryQuery.forCurrentThread();
        query.setParameter(0, babyId);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getBabyEntityDao().getAllColumns());
            builder.append(" FROM DIARY_ENTITY T");
            // The LEFT JOIN keeps entries whose BABY_ID is null or matches no baby row; the baby's
            // columns come after the entry's four, with a trailing space so WHERE text can follow.
            builder.append(" LEFT JOIN BABY_ENTITY T0 ON T.\"BABY_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected DiaryEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        DiaryEntity entity = loadCurrent(cursor, 0, lock);
        // The entry has four columns, so the baby is read from index 4 onward.
        int offset = getAllColumns().length;

        BabyEntity babyEntity = loadCurrentOther(daoSession.getBabyEntityDao(), cursor, offset);
        // Setting the baby also sets babyId and the resolved key, so getBabyEntity() will not load
        // it again.
        entity.setBabyEntity(babyEntity);

        return entity;    
    }

    public DiaryEntity loadDeep(Long key) {
        // Throws unless there is exactly one key column, since a single key string is bound below.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because no outer lock is held for this single load.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new DiaryEntity objects. */
    public List<DiaryEntity> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<DiaryEntity> list = new ArrayList<DiaryEntity>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // One lock covers the whole loop, so each row is loaded with lock false; room is
                // reserved for count entries up front.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps the scope usable if a row fails to load.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<DiaryEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // The cursor is closed even when loading throws, unlike loadAllDeepFromCursor, which
            // leaves closing to its caller.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DiaryEntity> queryDeep(String where, String... selectionArg) {
        // where follows the SELECT directly, so it must begin with its own keyword and refer to
        // columns as T or T0.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
