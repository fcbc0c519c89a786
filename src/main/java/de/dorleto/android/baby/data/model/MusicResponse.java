/*
 * Wraps the list of sleep-aid tracks so it can travel in a Parcel. Each track is written and
 * rebuilt through Music's own Parcel methods.
 */
package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MusicResponse implements Parcelable {
    public List<Music> result;

    protected MusicResponse(Parcel in) {
        // If result was null when written, it comes back as null here and not as an empty list.
        this.result = in.createTypedArrayList(Music.CREATOR);
    }

    public static final Parcelable.Creator<MusicResponse> CREATOR = new Parcelable.Creator<MusicResponse>() {
        @Override
        public MusicResponse createFromParcel(Parcel source) {
            return new MusicResponse(source);
        }

        @Override
        public MusicResponse[] newArray(int size) {
            return new MusicResponse[size];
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
