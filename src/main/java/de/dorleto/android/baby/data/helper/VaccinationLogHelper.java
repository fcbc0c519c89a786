/*
 * Stores vaccination logs and their items through the greenDAO session, and removes the items'
 * image files when a log is deleted. Items are matched to their log through the VaccinationLogId
 * property, and getBitmap decodes an item's stored image bytes. Each method fetches its DAO from
 * the shared session, so all of them see the same identity scope. Deleting a log runs in order:
 * files, then item rows in one transaction, then the log row. getBabyEntity reads the baby from a
 * freshly loaded copy of the log row.
 */
package de.dorleto.android.baby.data.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.dorleto.android.baby.dao.BabyEntity;
import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.dao.VaccinationLogEntity;
import de.dorleto.android.baby.dao.VaccinationLogEntityDao;
import de.dorleto.android.baby.dao.VaccinationLogItemEntity;
import de.dorleto.android.baby.dao.VaccinationLogItemEntityDao;
import de.dorleto.android.baby.io.ExternalStorageManager;
import de.dorleto.android.baby.util.PhotoUtil;

import java.io.ByteArrayInputStream;
import java.util.List;

public class VaccinationLogHelper {

    private final DaoSession daoSession;
    private final ExternalStorageManager mExternalStorageManager;

    public VaccinationLogHelper(final DaoSession daoSession, final ExternalStorageManager externalStorageManager) {
        this.daoSession = daoSession;
        mExternalStorageManager = externalStorageManager;
    }

    public VaccinationLogEntityDao getVaccinationLogEntityDao() {
        return daoSession.getVaccinationLogEntityDao();
    }

    public VaccinationLogItemEntityDao getVaccinationLogItemEntityDao() {
        return daoSession.getVaccinationLogItemEntityDao();
    }

    public Long add(VaccinationLogItemEntity vaccinationLogItemEntity) {
        // Returns the row id greenDAO assigns, which get and delete(long) accept as the key.
        return getVaccinationLogItemEntityDao().insert(vaccinationLogItemEntity);
    }

    /**
     * Synchronized on this helper, so overlapping calls to this method wait; no other method here
     * takes that lock. The query builder filters on VaccinationLogId and returns plain items;
     * their relations are loaded only when accessed.
     */
    public synchronized List<VaccinationLogItemEntity> all(long id) {
        return getVaccinationLogItemEntityDao().queryBuilder().where(VaccinationLogItemEntityDao.Properties.VaccinationLogId.eq(id)).list();
    }

    public void delete(long id) {
        getVaccinationLogItemEntityDao().deleteByKey(id);
    }

    public VaccinationLogItemEntity get(Long id) {
        return getVaccinationLogItemEntityDao().load(id);
    }

    // vaccination log
    public List<VaccinationLogEntity> all() {
        return getVaccinationLogEntityDao().loadAll();
    }

    public Long addEntry(VaccinationLogEntity vaccinationLogEntity) {
        return getVaccinationLogEntityDao().insert(vaccinationLogEntity);
    }

    public void update(VaccinationLogEntity vaccinationLogEntity) {
        getVaccinationLogEntityDao().update(vaccinationLogEntity);
    }

    public void delete(VaccinationLogEntity vaccinationLogEntity) {
        // The items are read before any deletion, so every item of this log is covered. Each
        // non-null image URI is turned into a file under external storage and removed; a null URI
        // has no file.
        List<VaccinationLogItemEntity> vaccinationLogItemEntities = getVaccinationLogItemEntityDao()._queryVaccinationLogEntity_VaccinationLog(vaccinationLogEntity.getId());
        for (VaccinationLogItemEntity items : vaccinationLogItemEntities) {
            if (items.getImageUri() != null) PhotoUtil.removeFile(mExternalStorageManager.getImagesFile(items.getImageUri()));
        }
        // One transaction removes all item rows, and then the log row is deleted. If that
        // transaction throws, the log row stays.
        getVaccinationLogItemEntityDao().deleteInTx(vaccinationLogItemEntities);
        getVaccinationLogEntityDao().delete(vaccinationLogEntity);
    }

    public BabyEntity getBabyEntity(VaccinationLogEntity vaccinationLogEntity) {
        vaccinationLogEntity.__setDaoSession(daoSession);
        vaccinationLogEntity.getBabyEntity();
        // The log is reloaded by id with loadDeep, so the baby returned is the one stored for that
        // row rather than any unsaved change on the passed object. The log must already be stored,
        // since loadDeep gives null when no row has this id.
        return getVaccinationLogEntityDao().loadDeep(vaccinationLogEntity.getId()).getBabyEntity();
    }

    public Bitmap getBitmap(long id) {
        // The filter is on the primary key, so at most one row is listed. Null comes back when
        // there is no row, no image bytes, or the bytes cannot be decoded.
        List<VaccinationLogItemEntity> items = getVaccinationLogItemEntityDao().queryBuilder().where(VaccinationLogItemEntityDao.Properties.Id.eq(id)).list();
        Bitmap mImage = null;
        if (items.size() > 0) {
            VaccinationLogItemEntity item = items.get(0);
            if (item.getImage() != null) {
                final ByteArrayInputStream inputStream = new ByteArrayInputStream(item.getImage());
                mImage = BitmapFactory.decodeStream(inputStream);
            }
        }
        return mImage;
    }

}
