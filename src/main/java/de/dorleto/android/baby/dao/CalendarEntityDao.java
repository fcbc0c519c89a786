/*
 * Maps CalendarEntity objects to the CALENDAR_ENTITY SQLite table through greenDAO's AbstractDao,
 * with a Long primary key in the _id column. Writes go through bindValues and reads through
 * readKey and the two readEntity overloads. All three rely on one column order, id, title, notice,
 * additionalText, date, babyId, which is the same as the Properties ordinals and the CREATE TABLE
 * statement. The deep-load methods join BABY_ENTITY onto each row and fill the related BabyEntity
 * in the same query, reaching BabyEntityDao through the DaoSession passed at construction.
 * getCount adds a per-day count over the DATE column.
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

import de.dorleto.android.baby.dao.CalendarEntity;

// Written in the form greenDAO 2 generates.

/** 
 * DAO for table "CALENDAR_ENTITY".
*/
public class CalendarEntityDao extends AbstractDao<CalendarEntity, Long> {

    /**
     * Table name as a constant; the SQL strings below spell the same name out themselves, so a
     * rename has to change both.
     */
    public static final String TABLENAME = "CALENDAR_ENTITY";

    /**
     * Properties of entity CalendarEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which must match the column's
         * position in createTable and the cursor offsets in readEntity; Id is the only one marked
         * as primary key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Notice = new Property(2, String.class, "notice", false, "NOTICE");
        public final static Property AdditionalText = new Property(3, String.class, "additionalText", false, "ADDITIONAL_TEXT");
        /**
         * Held as java.util.Date but stored as an INTEGER of epoch milliseconds, as bindValues and
         * readEntity show.
         */
        public final static Property Date = new Property(4, java.util.Date.class, "date", false, "DATE");
        /**
         * A nullable Long whose column has no NOT NULL, so a calendar row may have no baby id; the
         * deep select joins it to BABY_ENTITY._id.
         */
        public final static Property BabyId = new Property(5, Long.class, "babyId", false, "BABY_ID");
    };

    /**
     * Stays null when the one-argument constructor is used; getSelectDeep and loadCurrentDeep
     * dereference it, so deep loads need the session constructor.
     */
    private DaoSession daoSession;

    /**
     * Built on the first call of _queryBabyEntity_Calender and reused for every baby id after
     * that.
     */
    private Query<CalendarEntity> babyEntity_CalenderQuery;

    public CalendarEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CalendarEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CALENDAR_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"NOTICE\" TEXT," + // 2: notice
                "\"ADDITIONAL_TEXT\" TEXT," + // 3: additionalText
                "\"DATE\" INTEGER," + // 4: date
                "\"BABY_ID\" INTEGER);"); // 5: babyId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true a missing table is skipped instead of raising an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CALENDAR_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CalendarEntity entity) {
        // SQLiteStatement indexes are 1-based, so each value goes to its ordinal plus one.
        // Clearing first makes every null field below end up as SQL NULL rather than a value left
        // bound from an earlier use of the same statement.
        stmt.clearBindings();
 
        // A null id stays unbound, so on insert SQLite assigns the next rowid to the INTEGER
        // PRIMARY KEY.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String notice = entity.getNotice();
        if (notice != null) {
            stmt.bindString(3, notice);
        }
 
        String additionalText = entity.getAdditionalText();
        if (additionalText != null) {
            stmt.bindString(4, additionalText);
        }
 
        java.util.Date date = entity.getDate();
        if (date != null) {
            // Stored as milliseconds since the epoch; readEntity turns the number back into a
            // Date.
            stmt.bindLong(5, date.getTime());
        }
 
        Long babyId = entity.getBabyId();
        if (babyId != null) {
            stmt.bindLong(6, babyId);
        }
    }

    @Override
    protected void attachEntity(CalendarEntity entity) {
        // Hands the entity this DAO's session; the session is null if the one-argument constructor
        // was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset lets the same code read a row whose columns sit after
        // other columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CalendarEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Property ordinal, and a NULL column gives a null
        // field, so a missing date stays null instead of becoming the epoch.
        CalendarEntity entity = new CalendarEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // notice
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // additionalText
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // date
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // babyId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CalendarEntity entity, int offset) {
        // Same mapping as the other overload, but it writes into an existing object instead of
        // creating one, for example when that object is refreshed from the database.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNotice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAdditionalText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setBabyId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CalendarEntity entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which makes it the SQLite rowid, so the row id
        // returned by the insert is the new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CalendarEntity entity) {
        // A null entity gives a null key rather than an exception.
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
    
    /** Internal query to resolve the "calender" to-many relationship of BabyEntity. */
    public List<CalendarEntity> _queryBabyEntity_Calender(Long babyId) {
        // The lazy build is synchronized so that two threads cannot both build and publish the
        // shared query.
        synchronized (this) {
            if (babyEntity_CalenderQuery == null) {
                QueryBuilder<CalendarEntity> queryBuilder = queryBuilder();
                // eq(null) only sets up parameter 0 as a placeholder; each call puts the real baby
                // id into it below.
                queryBuilder.where(Properties.BabyId.eq(null));
                babyEntity_CalenderQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy tied to this thread, so setting the parameter does not
        // race with other threads using the shared query. For example, a call with 3L lists the
        // rows whose BABY_ID is 3.
        Query<CalendarEntity> query = babyEntity_CalenderQuery.forCurrentThread();
        query.setParameter(0, babyId);
        return query.list();
    }

    /**
     * Cached SELECT prefix for deep loads, built once by getSelectDeep.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Selects every CALENDAR_ENTITY column under alias T, followed by every BABY_ENTITY
            // column under T0; loadCurrentDeep depends on this order. The LEFT JOIN keeps calendar
            // rows whose BABY_ID is null or matches no baby, and the trailing space lets callers
            // append a WHERE clause directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getBabyEntityDao().getAllColumns());
            builder.append(" FROM CALENDAR_ENTITY T");
            builder.append(" LEFT JOIN BABY_ENTITY T0 ON T.\"BABY_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected CalendarEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        CalendarEntity entity = loadCurrent(cursor, 0, lock);
        // The baby columns start right after this entity's six columns, so offset is 6.
        int offset = getAllColumns().length;

        // loadCurrentOther may give null when the join found no baby; this version passes that
        // result straight to setBabyEntity, unlike the guarded version in DentistLogEntityDao.
        BabyEntity babyEntity = loadCurrentOther(daoSession.getBabyEntityDao(), cursor, offset);
        entity.setBabyEntity(babyEntity);

        return entity;    
    }

    public CalendarEntity loadDeep(Long key) {
        // The WHERE clause is built on a single key column, so an entity with a composite key is
        // rejected up front; a null key returns null without running a query.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test on T's key column with a ? placeholder, filled by key.toString()
        // below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null, and more than one row for a primary key throws
            // IllegalStateException with the row count. Exactly one row is loaded with the
            // identity scope locked.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closed in finally so the cursor is released on every return and on exceptions.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new CalendarEntity objects. */
    public List<CalendarEntity> loadAllDeepFromCursor(Cursor cursor) {
        // An empty cursor skips the lock entirely and returns an empty list.
        int count = cursor.getCount();
        List<CalendarEntity> list = new ArrayList<CalendarEntity>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope lock is taken once for the whole loop and reserveRoom sizes it for
                // count entries; that is why loadCurrentDeep is called with lock false and does
                // not lock each row.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally keeps an exception on one row from leaving the identity
                // scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Takes ownership of the cursor and closes it whether loading succeeds or throws.
     */
    protected List<CalendarEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<CalendarEntity> queryDeep(String where, String... selectionArg) {
        // where is appended unchanged after the prefix's trailing space, so it must bring its own
        // keyword such as WHERE. Names present in both tables, such as _id, need the T or T0
        // alias, and selectionArg fills the ? placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

    // Custom query, not part of the generated DAO.
    /** Counts the dates that fall on the day of the given date (local time). */
    public long getCount(java.util.Date date) {
        // Calendar.getInstance uses the default time zone, so the day boundaries are local
        // midnights.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(date);
        // Zeroing these four fields moves the time back to the start of the same day; a date at
        // 14:30 gives a start of 00:00 on that day.
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        java.util.Date start = day.getTime();
        // Adding one DAY_OF_MONTH gives the next local midnight and rolls over month and year
        // ends.
        day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        // The range is half-open, DATE >= start and DATE < next midnight, so an entry at
        // 23:59:59.999 counts and one at the following 00:00 belongs to the next day. Rows with a
        // NULL DATE never match, and count() returns a number without loading any entities.
        return queryBuilder().where(Properties.Date.ge(start), Properties.Date.lt(day.getTime())).count();
    }

}
