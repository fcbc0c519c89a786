/*
 * Holds the name-finder result list in a field called results, unlike the other response wrappers,
 * which use result. The list is parcelled entry by entry through NameModel.CREATOR.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NameFinderResponse implements Parcelable {
    /**
     * JSON mapping depends on this field name, so a rename would leave the list empty or null
     * after parsing.
     */
    public List<NameModel> results;

    protected NameFinderResponse(Parcel in) {
        this.results = in.createTypedArrayList(NameModel.CREATOR);
    }

    public static final Parcelable.Creator<NameFinderResponse> CREATOR = new Parcelable.Creator<NameFinderResponse>() {
        @Override
        public NameFinderResponse createFromParcel(Parcel source) {
            return new NameFinderResponse(source);
        }

        @Override
        public NameFinderResponse[] newArray(int size) {
            return new NameFinderResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.results);
    }
}
