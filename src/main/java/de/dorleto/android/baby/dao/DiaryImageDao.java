/*
 * Maps DiaryImage objects to rows of the DIARY_IMAGE table and back, and adds "deep" loads that
 * fetch each image together with its DiaryEntity through one LEFT JOIN. The ordinals in Properties
 * fix the column order. bindValues writes each field at parameter ordinal + 1, and the readEntity
 * methods read it at cursor column offset + ordinal. The deep loaders rely on the image's own
 * columns coming first in the joined row. attachEntity hands loaded entities the DaoSession, which
 * their relation getter and delete/update/refresh need. The deep methods and the images query need
 * the constructor that takes a DaoSession.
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

import de.dorleto.android.baby.dao.DiaryImage;

// Written in the form greenDAO 2 generates.

/** 
 * DAO for table "DIARY_IMAGE".
*/
public class DiaryImageDao extends AbstractDao<DiaryImage, Long> {

    public static final String TABLENAME = "DIARY_IMAGE";

    /**
     * Properties of entity DiaryImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column "_id". readKey and readEntity read it at offset + 0,
         * and bindValues binds it at index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DiaryId = new Property(1, Long.class, "diaryId", false, "DIARY_ID");
        public final static Property Image = new Property(2, byte[].class, "image", false, "IMAGE");
        /**
         * Stored as an INTEGER of epoch milliseconds. bindValues writes getTime(), and readEntity
         * rebuilds the Date with new Date(long).
         */
        public final static Property Create = new Property(3, java.util.Date.class, "create", false, "CREATE");
        public final static Property ImageUri = new Property(4, String.class, "imageUri", false, "IMAGE_URI");
    };

    /**
     * Set only by the two-argument constructor. attachEntity, getSelectDeep and loadCurrentDeep
     * read it.
     */
    private DaoSession daoSession;

    /**
     * Built once, on first use, by _queryDiaryEntity_Images and then shared. Building it is
     * guarded by synchronizing on this DAO.
     */
    private Query<DiaryImage> diaryEntity_ImagesQuery;

    public DiaryImageDao(DaoConfig config) {
        super(config);
    }
    
    public DiaryImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // When ifNotExists is true, "IF NOT EXISTS " is added, so running this on a database that
        // already has the table is not an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIARY_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"DIARY_ID\" INTEGER," + // 1: diaryId
                "\"IMAGE\" BLOB," + // 2: image
                "\"CREATE\" INTEGER," + // 3: create
                "\"IMAGE_URI\" TEXT);"); // 4: imageUri
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARY_IMAGE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DiaryImage entity) {
        // The statement may be reused across rows, so old bindings are cleared first. Any field
        // skipped below because it is null then stays bound as SQL NULL rather than keeping an
        // earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long diaryId = entity.getDiaryId();
        if (diaryId != null) {
            stmt.bindLong(2, diaryId);
        }
 
        byte[] image = entity.getImage();
        if (image != null) {
            stmt.bindBlob(3, image);
        }
 
        java.util.Date create = entity.getCreate();
        if (create != null) {
            // Example: a Date whose getTime() is 1000 is bound as 1000 at index 4, since Create
            // has ordinal 3.
            stmt.bindLong(4, create.getTime());
        }
 
        String imageUri = entity.getImageUri();
        if (imageUri != null) {
            stmt.bindString(5, imageUri);
        }
    }

    @Override
    protected void attachEntity(DiaryImage entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, so its getDiaryEntity, delete, update and refresh
        // calls do not throw "Entity is detached from DAO context".
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so a null _id yields a null key rather
        // than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DiaryImage readEntity(Cursor cursor, int offset) {
        DiaryImage entity = new DiaryImage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // diaryId
            cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2), // image
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // create
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // imageUri
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiaryImage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiaryId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getBlob(offset + 2));
        entity.setCreate(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setImageUri(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DiaryImage entity, long rowId) {
        // Copies the row id SQLite assigned on insert into the entity, so the instance carries its
        // new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DiaryImage entity) {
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
    
    /** Internal query to resolve the "images" to-many relationship of DiaryEntity. */
    public List<DiaryImage> _queryDiaryEntity_Images(Long diaryId) {
        // Locks so that two threads cannot both build the shared query template at the same time.
        synchronized (this) {
            if (diaryEntity_ImagesQuery == null) {
                QueryBuilder<DiaryImage> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0; each call sets the real diary id
                // below.
                queryBuilder.where(Properties.DiaryId.eq(null));
                diaryEntity_ImagesQuery = queryBuilder.build();
            }
        }
        // Works on this thread's own copy of the query, so setting parameter 0 does not change the
        // shared template another thread may be using.
        Query<DiaryImage> query = diaryEntity_ImagesQuery.forCurrentThread();
        query.setParameter(0, diaryId);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        // Built once and cached, because the SQL depends only on the column lists.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The image's own columns come first under alias T, then the diary's columns under T0;
            // loadCurrentDeep depends on this order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getDiaryEntityDao().getAllColumns());
            builder.append(" FROM DIARY_IMAGE T");
            // The LEFT JOIN keeps images whose DIARY_ID has no matching diary row; their diary
            // columns come back NULL.
            builder.append(" LEFT JOIN DIARY_ENTITY T0 ON T.\"DIARY_ID\"=T0.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected DiaryImage loadCurrentDeep(Cursor cursor, boolean lock) {
        DiaryImage entity = loadCurrent(cursor, 0, lock);
        // The diary's columns start right after the image's own five, so for DiaryImage this
        // offset is 5.
        int offset = getAllColumns().length;

        DiaryEntity diaryEntity = loadCurrentOther(daoSession.getDiaryEntityDao(), cursor, offset);
        // Going through setDiaryEntity also sets the resolved key, so a later getDiaryEntity
        // returns this object instead of loading it again.
        entity.setDiaryEntity(diaryEntity);

        return entity;    
    }

    public DiaryImage loadDeep(Long key) {
        assertSinglePk();
        // A null key returns null without running a query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds a test of T's primary key column against a ? placeholder, which is filled with
        // key.toString() below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            // No row with this key gives null; more than one row is treated as an error.
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because this single load does not already hold the identity scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Runs on every path, including the early return and a thrown exception, so the cursor
            // is not left open.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new DiaryImage objects. */
    public List<DiaryImage> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<DiaryImage> list = new ArrayList<DiaryImage>(count);
        
        // An empty cursor skips the locking and returns the empty list.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The identity scope is locked once for the whole batch and sized for count
                // entries. loadCurrentDeep is then called with lock false, since the lock is
                // already held.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Released in finally, so an exception while reading a row does not leave the
                // identity scope locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<DiaryImage> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Delegates the reading; the finally below closes the cursor whether reading succeeds
            // or throws.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<DiaryImage> queryDeep(String where, String... selectionArg) {
        // where is appended raw after the deep select, so it must start with "WHERE" or another
        // clause keyword and name columns as T or T0. selectionArg fills its ? placeholders in
        // order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }

}
