/*
 * Persists diary entries and their images through the greenDAO session. Entries belong to a baby
 * by BABY_ID and images belong to an entry by DIARY_ID, and each list method reads one level with
 * related entities joined in. getBitmap decodes one image row's stored bytes.
 */
package de.dorleto.android.baby.data.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.dorleto.android.baby.dao.DaoSession;
import de.dorleto.android.baby.dao.DiaryEntity;
import de.dorleto.android.baby.dao.DiaryEntityDao;
import de.dorleto.android.baby.dao.DiaryImage;
import de.dorleto.android.baby.dao.DiaryImageDao;

import java.io.ByteArrayInputStream;
import java.util.List;

public class DiaryHelper {

    private final DaoSession daoSession;

    public DiaryHelper(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public DiaryImageDao getDiaryImageDao() {
        return daoSession.getDiaryImageDao();
    }

    public DiaryEntityDao getDiaryEntityDao() {
        return daoSession.getDiaryEntityDao();
    }

    public Long add(DiaryEntity diaryEntity) {
        // insertOrReplace overwrites a row with the same key, so an already loaded entry can be
        // passed again to save changes; the row id is returned.
        return getDiaryEntityDao().insertOrReplace(diaryEntity);
    }

    public void addImage(DiaryImage diaryImage) {
        getDiaryImageDao().insert(diaryImage);
    }

    public List<DiaryEntity> all(long id) {
        return getDiaryEntityDao().queryDeep(" WHERE BABY_ID = ?", Long.toString(id));
    }

    public List<DiaryImage> allImage(long id) {
        // queryDeep returns the images of one diary entry together with their related entities.
        return getDiaryImageDao().queryDeep(" WHERE DIARY_ID = ?", Long.toString(id));
    }

    public void delete(DiaryEntity diaryEntity) {
        // Only the entry row is removed, by its key; image rows carrying its DIARY_ID are not
        // touched here.
        getDiaryEntityDao().deleteByKey(diaryEntity.getId());
    }

    public void deleteImage(Long id) {
        getDiaryImageDao().deleteByKey(id);
    }

    public Bitmap getBitmap(long id) {
        // Matches on the primary key, so at most one row comes back. Null results when none
        // exists, it has no bytes, or decoding fails.
        List<DiaryImage> images = getDiaryImageDao().queryBuilder().where(DiaryImageDao.Properties.Id.eq(id)).list();
        Bitmap mImage = null;
        if (images.size() > 0) {
            DiaryImage image = images.get(0);
            if (image.getImage() != null) {
                final ByteArrayInputStream inputStream = new ByteArrayInputStream(image.getImage());
                mImage = BitmapFactory.decodeStream(inputStream);
            }
        }
        return mImage;
    }

}
