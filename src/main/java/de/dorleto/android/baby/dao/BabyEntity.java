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
 * Entity mapped to table "BABY_ENTITY".
 */
public class BabyEntity implements Parcelable {

    private Long id;
    private String name;
    private java.util.Date birthdate;
    private Boolean gender;
    private String sign;
    private Integer additional;
    private byte[] image;
    private String imageUri;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BabyEntityDao myDao;

    private List<DiaryEntity> diary;
    private List<CalendarEntity> calender;

    // KEEP FIELDS - put your custom fields here
    public static final Parcelable.Creator<BabyEntity> CREATOR = new Parcelable.Creator<BabyEntity>() {
        @Override
        public BabyEntity createFromParcel(Parcel in) {
            return new BabyEntity(in);
        }

        @Override
        public BabyEntity[] newArray(int size) {
            return new BabyEntity[size];
        }
    };
    // KEEP FIELDS END

    public BabyEntity() {
    }

    public BabyEntity(Long id, String name, java.util.Date birthdate, Boolean gender, String sign, Integer additional, byte[] image, String imageUri) {
        this.id = id;
        this.name = name;
        this.birthdate = birthdate;
        this.gender = gender;
        this.sign = sign;
        this.additional = additional;
        this.image = image;
        this.imageUri = imageUri;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBabyEntityDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(java.util.Date birthdate) {
        this.birthdate = birthdate;
    }

    public Boolean getGender() {
        return gender;
    }

    public void setGender(Boolean gender) {
        this.gender = gender;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Integer getAdditional() {
        return additional;
    }

    public void setAdditional(Integer additional) {
        this.additional = additional;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<DiaryEntity> getDiary() {
        if (diary == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DiaryEntityDao targetDao = daoSession.getDiaryEntityDao();
            List<DiaryEntity> diaryNew = targetDao._queryBabyEntity_Diary(id);
            synchronized (this) {
                if(diary == null) {
                    diary = diaryNew;
                }
            }
        }
        return diary;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetDiary() {
        diary = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<CalendarEntity> getCalender() {
        if (calender == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CalendarEntityDao targetDao = daoSession.getCalendarEntityDao();
            List<CalendarEntity> calenderNew = targetDao._queryBabyEntity_Calender(id);
            synchronized (this) {
                if(calender == null) {
                    calender = calenderNew;
                }
            }
        }
        return calender;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetCalender() {
        calender = null;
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
    private BabyEntity(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        Long birthdateTime = (Long) in.readValue(Long.class.getClassLoader());
        birthdate = birthdateTime != null ? new java.util.Date(birthdateTime) : null;
        gender = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sign = in.readString();
        additional = (Integer) in.readValue(Integer.class.getClassLoader());
        image = in.createByteArray();
        imageUri = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(name);
        dest.writeValue(birthdate != null ? birthdate.getTime() : null);
        dest.writeValue(gender);
        dest.writeString(sign);
        dest.writeValue(additional);
        dest.writeByteArray(image);
        dest.writeString(imageUri);
    }
    // KEEP METHODS END

}
