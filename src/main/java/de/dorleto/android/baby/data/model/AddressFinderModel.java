/*
 * Holds one address-finder result as eight Parcelable strings exposed through getters. The Parcel
 * constructor reads them in the same order that writeToParcel writes them. Per the class comment,
 * state is filled only for candidate places of an ambiguous place name, and distance is
 * preformatted text, not a number.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An address finder hit. state is set only on the candidate places of an ambiguous place name;
 * distance is the display text of the distance in km.
 */
public class AddressFinderModel implements Parcelable {
    private String id;
    private String state;
    private String firstName;
    private String surname;
    private String postzip;
    private String city;
    private String street;
    private String distance;

    /**
     * The read order must match writeToParcel exactly, since Parcel strings carry no field names.
     */
    protected AddressFinderModel(Parcel in) {
        this.id = in.readString();
        this.state = in.readString();
        this.firstName = in.readString();
        this.surname = in.readString();
        this.postzip = in.readString();
        this.city = in.readString();
        this.street = in.readString();
        this.distance = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSurname() {
        return surname;
    }

    public String getPostzip() {
        return postzip;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }

    public String getDistance() {
        return distance;
    }

    public static final Parcelable.Creator<AddressFinderModel> CREATOR = new Parcelable.Creator<AddressFinderModel>() {
        @Override
        public AddressFinderModel createFromParcel(Parcel source) {
            return new AddressFinderModel(source);
        }

        @Override
        public AddressFinderModel[] newArray(int size) {
            return new AddressFinderModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any null string is written as null by writeString and read back as null by readString.
        dest.writeString(this.id);
        dest.writeString(this.state);
        dest.writeString(this.firstName);
        dest.writeString(this.surname);
        dest.writeString(this.postzip);
        dest.writeString(this.city);
        dest.writeString(this.street);
        dest.writeString(this.distance);
    }
}
