/*
 * Wraps the list of exercise videos so the whole list can be parcelled in one go, with each entry
 * going through DegenerationModel.CREATOR.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DegenerationResponse implements Parcelable {
    public List<DegenerationModel> result;

    protected DegenerationResponse(Parcel in) {
        // A null list round-trips as null, because writeTypedList records a -1 length and
        // createTypedArrayList turns that back into null.
        this.result = in.createTypedArrayList(DegenerationModel.CREATOR);
    }

    public static final Parcelable.Creator<DegenerationResponse> CREATOR = new Parcelable.Creator<DegenerationResponse>() {
        @Override
        public DegenerationResponse createFromParcel(Parcel source) {
            return new DegenerationResponse(source);
        }

        @Override
        public DegenerationResponse[] newArray(int size) {
            return new DegenerationResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written with its own writeToParcel, in list order.
        dest.writeTypedList(this.result);
    }
}
