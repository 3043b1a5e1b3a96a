package com.kika.kikaguide.moduleBussiness.sound.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A key sound: its name and package, its kind (type 2, 3, 4, 5 = remote pack, 100 = add tile),
 * icon, preview image and zip, and whether it must be unlocked (vip_status 1).
 * isDownloading and progress are the app's own download state, never read from JSON.
 */
public class Sound implements Parcelable {
    public String name;
    public String pkgName;
    public int type;
    public String icon;
    public String preview;
    public String download_url;
    public int vip_status;
    public transient boolean isDownloading;
    public transient int progress;

    public Sound() {
    }

    protected Sound(Parcel in) {
        name = in.readString();
        pkgName = in.readString();
        type = in.readInt();
        icon = in.readString();
        preview = in.readString();
        download_url = in.readString();
        vip_status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pkgName);
        dest.writeInt(type);
        dest.writeString(icon);
        dest.writeString(preview);
        dest.writeString(download_url);
        dest.writeInt(vip_status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Two sounds are the same when kind, name and package match. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Sound)) {
            return false;
        }
        Sound other = (Sound) o;
        return type == other.type && Objects.equals(name, other.name) && Objects.equals(pkgName, other.pkgName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, pkgName, type);
    }

    public static final Creator<Sound> CREATOR = new Creator<Sound>() {
        @Override
        public Sound createFromParcel(Parcel source) {
            return new Sound(source);
        }

        @Override
        public Sound[] newArray(int size) {
            return new Sound[size];
        }
    };
}
