/*
 * Wraps the list of AddressFinderModel hits from an address-finder search so it can be passed as
 * one Parcelable.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AddressFinderResponse implements Parcelable {
    public List<AddressFinderModel> result;

    protected AddressFinderResponse(Parcel in) {
        // createTypedArrayList rebuilds each element with AddressFinderModel.CREATOR, and returns
        // null when writeTypedList was given a null list.
        this.result = in.createTypedArrayList(AddressFinderModel.CREATOR);
    }

    public static final Parcelable.Creator<AddressFinderResponse> CREATOR = new Parcelable.Creator<AddressFinderResponse>() {
        @Override
        public AddressFinderResponse createFromParcel(Parcel source) {
            return new AddressFinderResponse(source);
        }

        @Override
        public AddressFinderResponse[] newArray(int size) {
            return new AddressFinderResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.result);
    }
}
