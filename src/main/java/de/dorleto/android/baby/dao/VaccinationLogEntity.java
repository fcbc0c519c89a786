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
 * Entity mapped to table "VACCINATION_LOG_ENTITY".
 */
public class VaccinationLogEntity implements Parcelable {

    private Long id;
    private String title;
    private long babyId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient VaccinationLogEntityDao myDao;

    private BabyEntity babyEntity;
    private Long babyEntity__resolvedKey;

    private List<VaccinationLogItemEntity> vaccinationLog;

    // KEEP FIELDS - put your custom fields here
    public static final Parcelable.Creator<VaccinationLogEntity> CREATOR = new Parcelable.Creator<VaccinationLogEntity>() {
        @Override
        public VaccinationLogEntity createFromParcel(Parcel in) {
            return new VaccinationLogEntity(in);
        }

        @Override
        public VaccinationLogEntity[] newArray(int size) {
            return new VaccinationLogEntity[size];
        }
    };
    // KEEP FIELDS END

    public VaccinationLogEntity() {
    }

    public VaccinationLogEntity(Long id, String title, long babyId) {
        this.id = id;
        this.title = title;
        this.babyId = babyId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getVaccinationLogEntityDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getBabyId() {
        return babyId;
    }

    public void setBabyId(long babyId) {
        this.babyId = babyId;
    }

    /** To-one relationship, resolved on first access. */
    public BabyEntity getBabyEntity() {
        long __key = this.babyId;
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
        if (babyEntity == null) {
            throw new DaoException("To-one property 'babyId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.babyEntity = babyEntity;
            babyId = babyEntity.getId();
            babyEntity__resolvedKey = babyId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<VaccinationLogItemEntity> getVaccinationLog() {
        if (vaccinationLog == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            VaccinationLogItemEntityDao targetDao = daoSession.getVaccinationLogItemEntityDao();
            List<VaccinationLogItemEntity> vaccinationLogNew = targetDao._queryVaccinationLogEntity_VaccinationLog(id);
            synchronized (this) {
                if(vaccinationLog == null) {
                    vaccinationLog = vaccinationLogNew;
                }
            }
        }
        return vaccinationLog;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetVaccinationLog() {
        vaccinationLog = null;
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
    private VaccinationLogEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        babyId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(title);
        dest.writeLong(babyId);
    }
    // KEEP METHODS END

}
