package de.dorleto.android.baby.dao;

import de.dorleto.android.baby.dao.DaoSession;
import de.greenrobot.dao.DaoException;

// Written in the form greenDAO 2 generates; custom code goes only inside the "KEEP"-sections.

// KEEP INCLUDES - put your custom includes here
// KEEP INCLUDES END
/**
 * Entity mapped to table "DIARY_IMAGE".
 */
public class DiaryImage {

    private Long id;
    private Long diaryId;
    private byte[] image;
    private java.util.Date create;
    private String imageUri;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DiaryImageDao myDao;

    private DiaryEntity diaryEntity;
    private Long diaryEntity__resolvedKey;


    // KEEP FIELDS - put your custom fields here
    // KEEP FIELDS END

    public DiaryImage() {
    }

    public DiaryImage(Long id, Long diaryId, byte[] image, java.util.Date create, String imageUri) {
        this.id = id;
        this.diaryId = diaryId;
        this.image = image;
        this.create = create;
        this.imageUri = imageUri;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDiaryImageDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDiaryId() {
        return diaryId;
    }

    public void setDiaryId(Long diaryId) {
        this.diaryId = diaryId;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public java.util.Date getCreate() {
        return create;
    }

    public void setCreate(java.util.Date create) {
        this.create = create;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /** To-one relationship, resolved on first access. */
    public DiaryEntity getDiaryEntity() {
        Long __key = this.diaryId;
        if (diaryEntity__resolvedKey == null || !diaryEntity__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DiaryEntityDao targetDao = daoSession.getDiaryEntityDao();
            DiaryEntity diaryEntityNew = targetDao.load(__key);
            synchronized (this) {
                diaryEntity = diaryEntityNew;
                diaryEntity__resolvedKey = __key;
            }
        }
        return diaryEntity;
    }

    public void setDiaryEntity(DiaryEntity diaryEntity) {
        synchronized (this) {
            this.diaryEntity = diaryEntity;
            diaryId = diaryEntity == null ? null : diaryEntity.getId();
            diaryEntity__resolvedKey = diaryId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.delete(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.update(this);
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        myDao.refresh(this);
    }

    // KEEP METHODS - put your custom methods here
    // KEEP METHODS END

}
