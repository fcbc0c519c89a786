package de.dorleto.android.baby.dao;

import java.util.List;
import de.dorleto.android.baby.dao.DaoSession;
import de.greenrobot.dao.DaoException;

// Written in the form greenDAO 2 generates; custom code goes only inside the "KEEP"-sections.

// KEEP INCLUDES - put your custom includes here
import android.os.Parcel;
import android.os.Parcelable;
// KEEP INCLUDES END
/**
 * Entity mapped to table "DIARY_ENTITY".
 */
public class DiaryEntity implements Parcelable {

    private Long id;
    private String notice;
    private java.util.Date date;
    private Long babyId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient DiaryEntityDao myDao;

    private BabyEntity babyEntity;
    private Long babyEntity__resolvedKey;

    private List<DiaryImage> images;

    // KEEP FIELDS - put your custom fields here
    public static final Parcelable.Creator<DiaryEntity> CREATOR = new Parcelable.Creator<DiaryEntity>() {
        @Override
        public DiaryEntity createFromParcel(Parcel in) {
            return new DiaryEntity(in);
        }

        @Override
        public DiaryEntity[] newArray(int size) {
            return new DiaryEntity[size];
        }
    };
    // KEEP FIELDS END

    public DiaryEntity() {
    }

    public DiaryEntity(Long id, String notice, java.util.Date date, Long babyId) {
        this.id = id;
        this.notice = notice;
        this.date = date;
        this.babyId = babyId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getDiaryEntityDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public Long getBabyId() {
        return babyId;
    }

    public void setBabyId(Long babyId) {
        this.babyId = babyId;
    }

    /** To-one relationship, resolved on first access. */
    public BabyEntity getBabyEntity() {
        Long __key = this.babyId;
        if (babyEntity__resolvedKey == null || !babyEntity__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BabyEntityDao targetDao = daoSession.getBabyEntityDao();
            BabyEntity babyEntityNew = targetDao.load(__key);
            synchronized (this) {
                babyEntity = babyEntityNew;
                babyEntity__resolvedKey = __key;
            }
        }
        return babyEntity;
    }

    public void setBabyEntity(BabyEntity babyEntity) {
        synchronized (this) {
            this.babyEntity = babyEntity;
            babyId = babyEntity == null ? null : babyEntity.getId();
            babyEntity__resolvedKey = babyId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DiaryImage> getImages() {
        if (images == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DiaryImageDao targetDao = daoSession.getDiaryImageDao();
            List<DiaryImage> imagesNew = targetDao._queryDiaryEntity_Images(id);
            synchronized (this) {
                if(images == null) {
                    images = imagesNew;
                }
            }
        }
        return images;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetImages() {
        images = null;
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
    private DiaryEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        notice = in.readString();
        Long dateTime = (Long) in.readValue(Long.class.getClassLoader());
        date = dateTime != null ? new java.util.Date(dateTime) : null;
        babyId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(notice);
        dest.writeValue(date != null ? date.getTime() : null);
        dest.writeValue(babyId);
    }
    // KEEP METHODS END

}
