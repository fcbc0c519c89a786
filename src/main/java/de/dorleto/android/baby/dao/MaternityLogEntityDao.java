/*
 * Maps MaternityLogEntity objects to rows of MATERNITY_LOG_ENTITY and back, and adds deep loads
 * that fetch each log together with its BabyEntity through one LEFT JOIN. Columns follow the
 * Property ordinals: statement parameters sit at ordinal + 1, and cursor columns at offset +
 * ordinal. BABY_ID is NOT NULL and is held as a primitive long, so it is always bound and is read
 * without a null check. attachEntity hands each loaded entity this DAO's session, which its
 * relation getters and delete/update/refresh need. The deep methods need the constructor that
 * takes the session.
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

import de.dorleto.android.baby.dao.MaternityLogEntity;

// Written in the form greenDAO 2 generates.

/** 
 * DAO for table "MATERNITY_LOG_ENTITY".
*/
public class MaternityLogEntityDao extends AbstractDao<MaternityLogEntity, Long> {

    public static final String TABLENAME = "MATERNITY_LOG_ENTITY";

    /**
     * Properties of entity MaternityLogEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * A primitive long, matching the NOT NULL column, so the entity's babyId can never be
         * null.
         */
        public final static Property BabyId = new Property(2, long.class, "babyId", false, "BABY_ID");
    };

    /**
     * Set only by the two-argument constructor. attachEntity, getSelectDeep and loadCurrentDeep
     * use it.
     */
    private DaoSession daoSession;

    public MaternityLogEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MaternityLogEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // "IF NOT EXISTS " is added only when ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MATERNITY_LOG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"BABY_ID\" INTEGER NOT NULL);"); // 2: babyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATERNITY_LOG_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, MaternityLogEntity entity) {
        // Clears earlier bindings, so an id or title that is null and skipped below is bound as
        // SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // Always bound with no null check, because babyId is primitive. An entity made with the
        // empty constructor and never linked to a baby is written with babyId 0.
        stmt.bindLong(3, entity.getBabyId());
    }

    @Override
    protected void attachEntity(MaternityLogEntity entity) {
        super.attachEntity(entity);
        // Without this session, the entity's getBabyEntity and getMaternityLog throw "Entity is
        // detached from DAO context".
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A null _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MaternityLogEntity readEntity(Cursor cursor, int offset) {
        // babyId is read with getLong directly, without an isNull test, because its column is NOT
        // NULL.
        MaternityLogEntity entity = new MaternityLogEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getLong(offset + 2) // babyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MaternityLogEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Uses the same direct read as the constructing variant, since BABY_ID holds no nulls.
        entity.setBabyId(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MaternityLogEntity entity, long rowId) {
        // Stores the insert's row id as the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MaternityLogEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true permits update() on stored rows.
        return true;
    }
    
    private String selectDeep;

    protected String getSelectDeep() {
        // Built once and cached, because the SQL depends only on the column lists.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // The log's columns under T come first and the baby's columns under T0 follow;
            // loadCurrentDeep reads them in this order.
            SqlUtils.appendColumns(builder, "T0", daoSession.getBabyEntityDao().getAllColumns());
            builder.append(" FROM MATERNITY_LOG_ENTITY T");
            // The LEFT JOIN keeps logs whose BABY_ID matches no baby row; the baby columns are
            // then NULL.
            builder.append(" LEFT JOIN BABY_ENTITY T0 ON T.\"BABY_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MaternityLogEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        MaternityLogEntity entity = loadCurrent(cursor, 0, lock);
        // The baby's columns start right after the log's own three, at index 3.
        int offset = getAllColumns().length;

        BabyEntity babyEntity = loadCurrentOther(daoSession.getBabyEntityDao(), cursor, offset);
         // setBabyEntity throws a DaoException on null, so the link is set only when the join
         // returned a baby. Otherwise babyId stays as read, and getBabyEntity tries to load it on
         // its first call.
         if(babyEntity != null) {
            entity.setBabyEntity(babyEntity);
        }

        return entity;    
    }

    public MaternityLogEntity loadDeep(Long key) {
        assertSinglePk();
        // A null key gives null without a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends a test of T's primary key against a ? placeholder, which is filled with
        // key.toString() below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row gives null; a second row raises IllegalStateException.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single read does not already hold the identity scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MaternityLogEntity objects. */
    public List<MaternityLogEntity> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<MaternityLogEntity> list = new ArrayList<MaternityLogEntity>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locked once for the whole batch and presized to count entries; each row is then
                // loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally, so a failing row does not leave the identity scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<MaternityLogEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // Closes the cursor whether reading succeeds or throws.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MaternityLogEntity> queryDeep(String where, String... selectionArg) {
        // where is appended right after the select's trailing space, so it must start with its
        // clause keyword and use the T and T0 aliases. selectionArg fills its ? placeholders in
        // order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
