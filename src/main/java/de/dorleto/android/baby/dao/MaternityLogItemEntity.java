/*
 * Holds one row of the MATERNITY_LOG_ITEM_ENTITY table: an id, a foreign key to a maternity log, a
 * full image and a thumbnail as byte arrays, a date and an image URI string. Its DAO fills it from
 * cursors and, on attach, hands it a session. That session lets the to-one relation be loaded
 * lazily by foreign key and lets delete, update and refresh forward to the DAO. It also implements
 * Parcelable. The parcel carries the six column fields but neither the session nor the cached
 * relation, so a copy read from a parcel starts detached.
 */
package de.dorleto.android.baby.dao;

import de.dorleto.android.baby.dao.DaoSession;
import de.greenrobot.dao.DaoException;

// Written in the form greenDAO 2 generates; custom code goes only inside the "KEEP"-sections.

// KEEP INCLUDES - put your custom includes here
import android.os.Parcel;
import android.os.Parcelable;
// KEEP INCLUDES END
/**
 * Entity mapped to table "MATERNITY_LOG_ITEM_ENTITY".
 */
public class MaternityLogItemEntity implements Parcelable {

    /**
     * Null for a row not yet inserted; after an insert the DAO's updateKeyAfterInsert writes the
     * new row id back here.
     */
    private Long id;
    /**
     * The foreign key is the only part of the relation that is stored in the table;
     * maternityLogEntity is just a cache loaded from it.
     */
    private Long maternityLogId;
    private byte[] image;
    private byte[] image_thumb;
    private java.util.Date date;
    private String imageUri;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MaternityLogItemEntityDao myDao;

    /**
     * Cached related log together with the key it was loaded for; a mismatch between that key and
     * maternityLogId forces a reload.
     */
    private MaternityLogEntity maternityLogEntity;
    private Long maternityLogEntity__resolvedKey;


    // KEEP FIELDS - put your custom fields here
    public static final Parcelable.Creator<MaternityLogItemEntity> CREATOR = new Parcelable.Creator<MaternityLogItemEntity>() {
        @Override
        public MaternityLogItemEntity createFromParcel(Parcel in) {
            // Delegates to the private Parcel constructor, which reads fields in the same order
            // writeToParcel wrote them.
            return new MaternityLogItemEntity(in);
        }

        @Override
        public MaternityLogItemEntity[] newArray(int size) {
            return new MaternityLogItemEntity[size];
        }
    };
    // KEEP FIELDS END

    public MaternityLogItemEntity() {
    }

    public MaternityLogItemEntity(Long id, Long maternityLogId, byte[] image, byte[] image_thumb, java.util.Date date, String imageUri) {
        this.id = id;
        this.maternityLogId = maternityLogId;
        this.image = image;
        this.image_thumb = image_thumb;
        this.date = date;
        this.imageUri = imageUri;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // With a null session myDao is null too, so delete, update and refresh then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getMaternityLogItemEntityDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getMaternityLogId() {
        return maternityLogId;
    }

    public void setMaternityLogId(Long maternityLogId) {
        this.maternityLogId = maternityLogId;
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public byte[] getImage_thumb() {
        return image_thumb;
    }

    public void setImage_thumb(byte[] image_thumb) {
        this.image_thumb = image_thumb;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /** To-one relationship, resolved on first access. */
    public MaternityLogEntity getMaternityLogEntity() {
        Long __key = this.maternityLogId;
        // Reloads when nothing was resolved yet or the foreign key changed. For example, if it was
        // resolved for 3 and setMaternityLogId(5) was called, the next call loads log 5.
        if (maternityLogEntity__resolvedKey == null || !maternityLogEntity__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MaternityLogEntityDao targetDao = daoSession.getMaternityLogEntityDao();
            // The load runs outside the lock; only the pair of cache and key is swapped
            // atomically, so the two never disagree.
            MaternityLogEntity maternityLogEntityNew = targetDao.load(__key);
            synchronized (this) {
                maternityLogEntity = maternityLogEntityNew;
                maternityLogEntity__resolvedKey = __key;
            }
        }
        return maternityLogEntity;
    }

    public void setMaternityLogEntity(MaternityLogEntity maternityLogEntity) {
        synchronized (this) {
            this.maternityLogEntity = maternityLogEntity;
            // Keeps the foreign key in step with the object given; passing null clears both the
            // key and the cache.
            maternityLogId = maternityLogEntity == null ? null : maternityLogEntity.getId();
            // Marks the new value as resolved, so the next getMaternityLogEntity call returns it
            // without touching the database.
            maternityLogEntity__resolvedKey = maternityLogId;
        }
    }

    /** Convenient call for {@link de.greenrobot.dao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // These three convenience calls need an entity attached through __setDaoSession with a
        // non-null session.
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
    private MaternityLogItemEntity(Parcel in) {
        // Must read in exactly the order writeToParcel writes: id, log id, image, thumbnail, date,
        // URI. Reading with readValue lets null Longs round-trip.
        id = (Long) in.readValue(Long.class.getClassLoader());
        maternityLogId = (Long) in.readValue(Long.class.getClassLoader());
        image = in.createByteArray();
        image_thumb = in.createByteArray();
        Long dateTime = (Long) in.readValue(Long.class.getClassLoader());
        // The date travels as epoch milliseconds in a nullable Long and is rebuilt as a new Date,
        // or left null.
        date = dateTime != null ? new java.util.Date(dateTime) : null;
        imageUri = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeLong so null ids survive; any change in order here
        // must be mirrored in the Parcel constructor.
        dest.writeValue(id);
        dest.writeValue(maternityLogId);
        dest.writeByteArray(image);
        dest.writeByteArray(image_thumb);
        // Writes getTime() boxed as a Long, or null, matching the nullable read on the other side.
        dest.writeValue(date != null ? date.getTime() : null);
        dest.writeString(imageUri);
    }
    // KEEP METHODS END

}
