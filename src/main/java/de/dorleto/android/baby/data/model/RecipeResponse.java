/*
 * Wraps the recipe list for parcelling. Each entry is written and restored through
 * RecipeModel.CREATOR and RecipeModel's own writeToParcel.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecipeResponse implements Parcelable {
    public List<RecipeModel> result;

    protected RecipeResponse(Parcel in) {
        // A null result written out comes back as null, so readers still have to check for null.
        this.result = in.createTypedArrayList(RecipeModel.CREATOR);
    }

    public static final Parcelable.Creator<RecipeResponse> CREATOR = new Parcelable.Creator<RecipeResponse>() {
        @Override
        public RecipeResponse createFromParcel(Parcel source) {
            return new RecipeResponse(source);
        }

        @Override
        public RecipeResponse[] newArray(int size) {
            return new RecipeResponse[size];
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
