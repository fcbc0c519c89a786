/*
 * Carries one post-natal exercise video entry between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel move the five strings in the same fixed order, and CREATOR
 * is the entry point Android uses to rebuild instances. Values are only read through the getters
 * and never changed after construction.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A post-natal exercise video: image is the thumbnail URL, video the video URL, size its display text.
 */
public class DegenerationModel implements Parcelable {
    private String headline;
    private String text;
    private String size;
    private String image;
    private String video;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * would silently put, say, the thumbnail URL into the video field.
     */
    protected DegenerationModel(Parcel in) {
        this.headline = in.readString();
        this.text = in.readString();
        this.size = in.readString();
        this.image = in.readString();
        this.video = in.readString();
    }

    public String getHeadline() {
        return headline;
    }

    public String getText() {
        return text;
    }

    public String getSize() {
        return size;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    /**
     * CREATOR is looked up by Android when unparcelling, and DegenerationResponse passes it to
     * createTypedArrayList.
     */
    public static final Parcelable.Creator<DegenerationModel> CREATOR = new Parcelable.Creator<DegenerationModel>() {
        @Override
        public DegenerationModel createFromParcel(Parcel source) {
            return new DegenerationModel(source);
        }

        @Override
        public DegenerationModel[] newArray(int size) {
            return new DegenerationModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back.
        dest.writeString(this.headline);
        dest.writeString(this.text);
        dest.writeString(this.size);
        dest.writeString(this.image);
        dest.writeString(this.video);
    }
}
