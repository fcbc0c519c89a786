/*
 * Holds one row of VACCINATION_LOG_ITEM_ENTITY: an optional link to a log through
 * vaccinationLogId, full and thumbnail image bytes, a date and an image URI. Unlike
 * VaccinationLogEntity, it keeps no DAO session and has no relation getters. As a Parcelable it
 * writes every field in a fixed order that the private Parcel constructor reads back in the same
 * order, keeping nulls intact.
 */
package de.dorleto.android.baby.dao;

// Written in the form greenDAO 2 generates; custom code goes only inside the "KEEP"-sections.

// KEEP INCLUDES - put your custom includes here
import android.os.Parcel;
import android.os.Parcelable;
// KEEP INCLUDES END
/**
 * Entity mapped to table "VACCINATION_LOG_ITEM_ENTITY".
 */
public class VaccinationLogItemEntity implements Parcelable {

    private Long id;
    /**
     * Holds the id of the owning VaccinationLogEntity. VaccinationLogEntity.getVaccinationLog
     * queries items by this value.
     */
    private Long vaccinationLogId;
    private byte[] image;
    private byte[] image_thumb;
    /**
     * Stored by the DAO as epoch milliseconds in an INTEGER column.
     */
    private java.util.Date date;
    private String imageUri;

    // KEEP FIELDS - put your custom fields here
    public static final Parcelable.Creator<VaccinationLogItemEntity> CREATOR = new Parcelable.Creator<VaccinationLogItemEntity>() {
        @Override
        public VaccinationLogItemEntity createFromParcel(Parcel in) {
            return new VaccinationLogItemEntity(in);
        }

        @Override
        public VaccinationLogItemEntity[] newArray(int size) {
            return new VaccinationLogItemEntity[size];
        }
    };
    // KEEP FIELDS END

    public VaccinationLogItemEntity() {
    }

    /**
     * Arguments follow the column order used by VaccinationLogItemEntityDao.readEntity.
     */
    public VaccinationLogItemEntity(Long id, Long vaccinationLogId, byte[] image, byte[] image_thumb, java.util.Date date, String imageUri) {
        this.id = id;
        this.vaccinationLogId = vaccinationLogId;
        this.image = image;
        this.image_thumb = image_thumb;
        this.date = date;
        this.imageUri = imageUri;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVaccinationLogId() {
        return vaccinationLogId;
    }

    public void setVaccinationLogId(Long vaccinationLogId) {
        this.vaccinationLogId = vaccinationLogId;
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

    // KEEP METHODS - put your custom methods here
    private VaccinationLogItemEntity(Parcel in) {
        // The reads must follow the exact order of writeToParcel. readValue restores a null Long
        // as null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        vaccinationLogId = (Long) in.readValue(Long.class.getClassLoader());
        // createByteArray returns null when writeByteArray was given null, so missing images
        // survive the round trip.
        image = in.createByteArray();
        image_thumb = in.createByteArray();
        // The date travels as a boxed millisecond value, so a null date is restored as null
        // instead of as the epoch.
        Long dateTime = (Long) in.readValue(Long.class.getClassLoader());
        date = dateTime != null ? new java.util.Date(dateTime) : null;
        imageUri = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(vaccinationLogId);
        dest.writeByteArray(image);
        dest.writeByteArray(image_thumb);
        dest.writeValue(date != null ? date.getTime() : null);
        dest.writeString(imageUri);
    }
    // KEEP METHODS END

}
