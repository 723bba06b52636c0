package com.tools.screenshot.domainmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * An image file with its favourite flag. Equality is the file's path, the flag is not part of it.
 */
public class Image extends File implements Parcelable {

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            Image image = new Image(in.readString());
            image.setIsFavorite(in.readInt() == 1);
            return image;
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    private boolean favorite;

    public Image(String path) {
        super(path);
    }

    public Image(File file) {
        super(file.getPath());
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setIsFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getPath());
        dest.writeInt(favorite ? 1 : 0);
    }
}
