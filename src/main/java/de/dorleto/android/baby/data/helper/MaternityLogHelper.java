/*
 * Stores maternity logs and their items through the greenDAO session and removes the items' image
 * files when a log is deleted. Items link to their log by MATERNITY_LOG_ID; all(long) loads them
 * with related entities joined, and getBitmap decodes an item's stored image bytes. Each call
 * fetches its DAO from the shared session, so all methods share that session's identity scope. Log
 * deletion keeps a fixed order: files, then item rows, then the log row.
 */
package de.dorleto.android.baby.data.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.dao.MaternityLogEntity;
import de.dorleto.android.baby.dao.MaternityLogEntityDao;
import de.dorleto.android.baby.dao.MaternityLogItemEntity;
import de.dorleto.android.baby.dao.MaternityLogItemEntityDao;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.util.PhotoUtil;

import java.io.ByteArrayInputStream;
import java.util.List;

public class MaternityLogHelper {

    private final DaoSession daoSession;
    private final ExternalStorageManager mExternalStorageManager;

    public MaternityLogHelper(final DaoSession daoSession, final ExternalStorageManager externalStorageManager) {
        this.daoSession = daoSession;
        mExternalStorageManager = externalStorageManager;
    }

    public MaternityLogEntityDao getMaternityLogEntityDao() {
        return daoSession.getMaternityLogEntityDao();
    }

    public MaternityLogItemEntityDao getMaternityLogItemEntityDao() {
        return daoSession.getMaternityLogItemEntityDao();
    }

    public Long add(MaternityLogItemEntity maternityLogItemEntity) {
        // greenDAO returns the new row id, which get and delete(long) take as their key.
        return getMaternityLogItemEntityDao().insert(maternityLogItemEntity);
    }

    /**
     * The lock is this helper instance, so overlapping calls to this method run one after another;
     * no other method here takes that lock. queryDeep loads each item's related entities in the
     * same query.
     */
    public synchronized List<MaternityLogItemEntity> all(long id) {
        return getMaternityLogItemEntityDao().queryDeep(" WHERE MATERNITY_LOG_ID = ?", Long.toString(id));
    }

    public void delete(long id) {
        getMaternityLogItemEntityDao().deleteByKey(id);
    }

    public MaternityLogItemEntity get(Long id) {
        return getMaternityLogItemEntityDao().load(id);
    }

    // maternity log
    public List<MaternityLogEntity> all() {
        return getMaternityLogEntityDao().loadAll();
    }

    public Long addEntry(MaternityLogEntity maternityLogEntity) {
        return getMaternityLogEntityDao().insert(maternityLogEntity);
    }

    public void update(MaternityLogEntity maternityLogEntity) {
        getMaternityLogEntityDao().update(maternityLogEntity);
    }

    public void delete(MaternityLogEntity maternityLogEntity) {
        // The items are collected before any row is deleted, so the list covers every item of this
        // log. Each non-null image URI is resolved to a file under external storage and removed; a
        // null URI means there is no file.
        List<MaternityLogItemEntity> maternityLogItemEntities = getMaternityLogItemEntityDao()._queryMaternityLogEntity_MaternityLog(maternityLogEntity.getId());
        for (MaternityLogItemEntity items : maternityLogItemEntities) {
            if (items.getImageUri() != null) PhotoUtil.removeFile(mExternalStorageManager.getImagesFile(items.getImageUri()));
        }
        // All item rows go in one transaction before the log row is deleted. An exception here
        // leaves the log row in place.
        getMaternityLogItemEntityDao().deleteInTx(maternityLogItemEntities);
        getMaternityLogEntityDao().delete(maternityLogEntity);
    }

    public BabyEntity getBabyEntity(MaternityLogEntity maternityLogEntity) {
        // Attaching the session lets the lazy to-one getter load the baby even for an entity not
        // obtained through this session; greenDAO will not resolve relations on a detached entity.
        maternityLogEntity.__setDaoSession(daoSession);
        return maternityLogEntity.getBabyEntity();
    }

    public Bitmap getBitmap(long id) {
        // The filter is on the primary key, so the list holds at most one row. The result is null
        // if the row is missing, its image bytes are null, or BitmapFactory cannot decode them.
        List<MaternityLogItemEntity> items = getMaternityLogItemEntityDao().queryBuilder().where(de.dorleto.android.baby.dao.MaternityLogItemEntityDao.Properties.Id.eq(id)).list();
        Bitmap mImage = null;
        if (items.size() > 0) {
            MaternityLogItemEntity item = items.get(0);
            if (item.getImage() != null) {
                final ByteArrayInputStream inputStream = new ByteArrayInputStream(item.getImage());
                mImage = BitmapFactory.decodeStream(inputStream);
            }
        }
        return mImage;
    }

}
