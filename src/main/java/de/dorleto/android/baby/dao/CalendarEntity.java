package de.dorleto.android.baby.dao;

import de.dorleto.android.baby.dao.DaoSession;
import de.greenrobot.dao.DaoException;

// Written in the form greenDAO 2 generates; custom code goes only inside the "KEEP"-sections.

// KEEP INCLUDES - put your custom includes here
import android.os.Parcel;
import android.os.Parcelable;
// KEEP INCLUDES END
/**
 * Entity mapped to table "CALENDAR_ENTITY".
 */
public class CalendarEntity implements Parcelable {

    private Long id;
    private String title;
    private String notice;
    private String additionalText;
    private java.util.Date date;
    private Long babyId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CalendarEntityDao myDao;

    private BabyEntity babyEntity;
    private Long babyEntity__resolvedKey;


    // KEEP FIELDS - put your custom fields here
    public static final Parcelable.Creator<CalendarEntity> CREATOR = new Parcelable.Creator<CalendarEntity>() {
        @Override
        public CalendarEntity createFromParcel(Parcel in) {
            return new CalendarEntity(in);
        }

        @Override
        public CalendarEntity[] newArray(int size) {
            return new CalendarEntity[size];
        }
    };
    // KEEP FIELDS END

    public CalendarEntity() {
    }

    public CalendarEntity(Long id, String title, String notice, String additionalText, java.util.Date date, Long babyId) {
        this.id = id;
        this.title = title;
        this.notice = notice;
        this.additionalText = additionalText;
        this.date = date;
        this.babyId = babyId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCalendarEntityDao() : null;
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

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getAdditionalText() {
        return additionalText;
    }

    public void setAdditionalText(String additionalText) {
        this.additionalText = additionalText;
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
    private CalendarEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        notice = in.readString();
        additionalText = in.readString();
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
        dest.writeString(title);
        dest.writeString(notice);
        dest.writeString(additionalText);
        dest.writeValue(date != null ? date.getTime() : null);
        dest.writeValue(babyId);
    }
    // KEEP METHODS END

}
