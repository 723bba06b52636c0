package com.tools.screenshot.domainmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * A video file and its duration in milliseconds (0 when unknown).
 */
public class Video implements Parcelable {

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(new File(in.readString()), in.readLong());
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    private File file;
    private long duration;

    public Video(File file) {
        this(file, 0);
    }

    public Video(File file, long duration) {
        this.file = file;
        this.duration = duration;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file.getPath());
        dest.writeLong(duration);
    }
}
