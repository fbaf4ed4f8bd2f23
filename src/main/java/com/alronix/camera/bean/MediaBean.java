/*
 * Describes a media item by name, asset path, file path, default flag, drawable int and file type,
 * and passes it through an Android Parcel; CREATOR rebuilds items with the Parcel constructor,
 * which must read fields in the order and types writeToParcel writes them.
 */
package com.alronix.camera.bean;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ToString
@NoArgsConstructor
@Data
public class MediaBean implements Parcelable {
    String name;
    String assetspath;
    String path;
    boolean Default;
    int drawable;
    int filetype;

    protected MediaBean(Parcel in) {
        name = in.readString();
        assetspath = in.readString();
        path = in.readString();
        Default = in.readByte() != 0;
        drawable = in.readInt();
        filetype = in.readInt();
    }

    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            return new MediaBean(in);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(assetspath);
        dest.writeString(path);
        // The flag travels as one byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        dest.writeByte((byte) (Default ? 1 : 0));
        dest.writeInt(drawable);
        dest.writeInt(filetype);
    }
}
