/*
 * Holds one name from the name finder with its origin and meaning, all read-only after
 * construction. Parcelling writes and reads the three strings in one shared order: name, origin,
 * meaning.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A name of the name finder with its origin and meaning.
 */
public class NameModel implements Parcelable {
    private String name;
    private String origin;
    private String meaning;

    /**
     * Reads the strings in the order writeToParcel writes them. A mismatch would shift each value
     * into the wrong field without raising any error.
     */
    protected NameModel(Parcel in) {
        this.name = in.readString();
        this.origin = in.readString();
        this.meaning = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getOrigin() {
        return origin;
    }

    public String getMeaning() {
        return meaning;
    }

    public static final Parcelable.Creator<NameModel> CREATOR = new Parcelable.Creator<NameModel>() {
        @Override
        public NameModel createFromParcel(Parcel source) {
            return new NameModel(source);
        }

        @Override
        public NameModel[] newArray(int size) {
            return new NameModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for the Parcel constructor above.
        dest.writeString(this.name);
        dest.writeString(this.origin);
        dest.writeString(this.meaning);
    }
}
