/*
 * Parcelable wrapper around one AddressFinderDetailModel result, so the response can be passed
 * through a Parcel. Only the result field is written and read back.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressDetailResponse implements Parcelable {
    public AddressFinderDetailModel result;

    protected AddressDetailResponse(Parcel in) {
        // readValue needs the model's class loader to rebuild it; writeValue records the type, so
        // a null result round-trips as null.
        this.result = (AddressFinderDetailModel) in.readValue(AddressFinderDetailModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<AddressDetailResponse> CREATOR = new Parcelable.Creator<AddressDetailResponse>() {
        @Override
        public AddressDetailResponse createFromParcel(Parcel source) {
            return new AddressDetailResponse(source);
        }

        @Override
        public AddressDetailResponse[] newArray(int size) {
            return new AddressDetailResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the reading constructor, which reads exactly this one value.
        dest.writeValue(this.result);
    }
}
