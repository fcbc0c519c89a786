/*
 * Holds the detail record of an address-finder entry as Parcelable values with getters only. Its
 * only constructor reads from a Parcel, and writeToParcel writes the ten strings and then the
 * nested MapImage in the same order the constructor reads them. MapImage is itself Parcelable and
 * carries just the URL of a map image.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Details of an address finder entry: name, address, phone and fax (each with its area code),
 * e-mail and a map image of the place.
 */
public class AddressFinderDetailModel implements Parcelable {
    private String firstName;
    private String surname;
    private String postzip;
    private String city;
    private String street;
    /**
     * Per the class comment, code is the phone area code, paired with phone.
     */
    private String code;
    private String phone;
    /**
     * codeFax is the fax area code, paired with fax.
     */
    private String codeFax;
    private String fax;
    private String email;
    private MapImage mapImage;

    /**
     * Nested Parcelable for the map picture; its parcel form is the single imageUrl string.
     */
    public static class MapImage implements Parcelable {
        private String imageUrl;

        protected MapImage(Parcel in) {
            this.imageUrl = in.readString();
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public static final Parcelable.Creator<MapImage> CREATOR = new Parcelable.Creator<MapImage>() {
            @Override
            public MapImage createFromParcel(Parcel source) {
                return new MapImage(source);
            }

            @Override
            public MapImage[] newArray(int size) {
                return new MapImage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageUrl);
        }
    }

    /**
     * The reads must follow writeToParcel exactly. A mismatch would shift every later string into
     * the wrong field.
     */
    protected AddressFinderDetailModel(Parcel in) {
        this.firstName = in.readString();
        this.surname = in.readString();
        this.postzip = in.readString();
        this.city = in.readString();
        this.street = in.readString();
        this.code = in.readString();
        this.phone = in.readString();
        this.codeFax = in.readString();
        this.fax = in.readString();
        this.email = in.readString();
        // Uses MapImage's class loader so the nested Parcelable can be found when unparceling. A
        // null mapImage written by writeParcelable is read back as null.
        this.mapImage = in.readParcelable(MapImage.class.getClassLoader());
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

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getCodeFax() {
        return codeFax;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public MapImage getMapImage() {
        return mapImage;
    }

    public static final Parcelable.Creator<AddressFinderDetailModel> CREATOR = new Parcelable.Creator<AddressFinderDetailModel>() {
        @Override
        public AddressFinderDetailModel createFromParcel(Parcel source) {
            return new AddressFinderDetailModel(source);
        }

        @Override
        public AddressFinderDetailModel[] newArray(int size) {
            return new AddressFinderDetailModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.surname);
        dest.writeString(this.postzip);
        dest.writeString(this.city);
        dest.writeString(this.street);
        dest.writeString(this.code);
        dest.writeString(this.phone);
        dest.writeString(this.codeFax);
        dest.writeString(this.fax);
        dest.writeString(this.email);
        // Passes the caller's flags on to the nested MapImage.
        dest.writeParcelable(this.mapImage, flags);
    }
}
