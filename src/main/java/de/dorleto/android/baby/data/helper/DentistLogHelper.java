/*
 * Stores dentist logs and their items through the greenDAO session, and deletes the items' image
 * files along with a log. Items point to their log by DENTIST_LOG_ID, and all(long) reads them
 * back with their related entities joined in. getBitmap decodes an item's stored image bytes. Both
 * DAOs are fetched from the shared session on each call, so every method works in that session's
 * identity scope. Deleting a log runs in a fixed order: image files first, then item rows, then
 * the log row.
 */
package de.dorleto.android.baby.data.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.dao.DentistLogEntity;
import de.dorleto.android.baby.dao.DentistLogEntityDao;
import de.dorleto.android.baby.dao.DentistLogItemEntity;
import de.dorleto.android.baby.dao.DentistLogItemEntityDao;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.util.PhotoUtil;

import java.io.ByteArrayInputStream;
import java.util.List;

public class DentistLogHelper {

    private final DaoSession daoSession;
    private final ExternalStorageManager mExternalStorageManager;

    public DentistLogHelper(final DaoSession daoSession, final ExternalStorageManager externalStorageManager) {
        this.daoSession = daoSession;
        mExternalStorageManager = externalStorageManager;
    }

    public DentistLogEntityDao getDentistLogEntityDao() {
        return daoSession.getDentistLogEntityDao();
    }

    public DentistLogItemEntityDao getDentistLogItemEntityDao() {
        return daoSession.getDentistLogItemEntityDao();
    }

    /**
     * Returns the row id greenDAO assigns on insert, which callers can later pass to get or
     * delete.
     */
    public Long add(DentistLogItemEntity dentistLogItemEntity) {
        return getDentistLogItemEntityDao().insert(dentistLogItemEntity);
    }

    /**
     * Synchronized on this helper, so overlapping calls to this method wait for each other; no
     * other method here takes that lock. queryDeep fills each item's related entities in the same
     * query.
     */
    public synchronized List<DentistLogItemEntity> all(long id) {
        return getDentistLogItemEntityDao().queryDeep(" WHERE DENTIST_LOG_ID = ?", Long.toString(id));
    }

    public void delete(long id) {
        getDentistLogItemEntityDao().deleteByKey(id);
    }

    public DentistLogItemEntity get(Long id) {
        return getDentistLogItemEntityDao().load(id);
    }

    // dentist log
    public List<DentistLogEntity> all() {
        return getDentistLogEntityDao().loadAll();
    }

    public Long addEntry(DentistLogEntity dentistLogEntity) {
        return getDentistLogEntityDao().insert(dentistLogEntity);
    }

    public void update(DentistLogEntity dentistLogEntity) {
        getDentistLogEntityDao().update(dentistLogEntity);
    }

    public void delete(DentistLogEntity dentistLogEntity) {
        // The item list is read before anything is deleted, so it still names every item of this
        // log. Each non-null image URI is mapped to its file under external storage and removed;
        // items with a null URI have no file to remove.
        List<DentistLogItemEntity> dentistLogItemEntities = getDentistLogItemEntityDao()._queryDentistLogEntity_DentistLog(dentistLogEntity.getId());
        for (DentistLogItemEntity items : dentistLogItemEntities) {
            if (items.getImageUri() != null) PhotoUtil.removeFile(mExternalStorageManager.getImagesFile(items.getImageUri()));
        }
        // deleteInTx removes all item rows in one transaction, and only then is the log row
        // deleted. If the item delete throws, the log row is left in place.
        getDentistLogItemEntityDao().deleteInTx(dentistLogItemEntities);
        getDentistLogEntityDao().delete(dentistLogEntity);
    }

    public BabyEntity getBabyEntity(DentistLogEntity dentistLogEntity) {
        // Attaching the session lets the lazy to-one getter load the baby even when the entity was
        // built or loaded outside this session; greenDAO refuses to resolve relations on a
        // detached entity.
        dentistLogEntity.__setDaoSession(daoSession);
        return dentistLogEntity.getBabyEntity();
    }

    public Bitmap getBitmap(long id) {
        // The filter is on the primary key, so the list holds one row or none. Null is returned
        // when the row is missing, has no image bytes, or BitmapFactory cannot decode them.
        List<DentistLogItemEntity> items = getDentistLogItemEntityDao().queryBuilder().where(DentistLogItemEntityDao.Properties.Id.eq(id)).list();
        Bitmap mImage = null;
        if (items.size() > 0) {
            DentistLogItemEntity item = items.get(0);
            if (item.getImage() != null) {
                final ByteArrayInputStream inputStream = new ByteArrayInputStream(item.getImage());
                mImage = BitmapFactory.decodeStream(inputStream);
            }
        }
        return mImage;
    }

}
