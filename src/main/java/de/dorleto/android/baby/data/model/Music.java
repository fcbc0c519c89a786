package de.dorleto.android.baby.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sleep-aid track: sound is the URL of the audio file, size the display text of its size.
 * isDownloaded and position are set by the app, not by the backend.
 */
public class Music implements Parcelable {
    public String sound;
    public String headline;
    public String size;
    public boolean isDownloaded;
    public int position;

    protected Music(Parcel in) {
        this.sound = in.readString();
        this.headline = in.readString();
        this.size = in.readString();
        this.isDownloaded = in.readByte() != 0;
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<Music> CREATOR = new Parcelable.Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel source) {
            return new Music(source);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sound);
        dest.writeString(this.headline);
        dest.writeString(this.size);
        dest.writeByte(this.isDownloaded ? (byte) 1 : (byte) 0);
        dest.writeInt(this.position);
    }
}
