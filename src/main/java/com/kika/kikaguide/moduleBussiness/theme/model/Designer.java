/*
 * Holds a theme designer's four text fields and can travel either in a Parcel or through Java
 * serialization. The parcel constructor reads the fields in the same order that writeToParcel
 * writes them (name, key, icon, link). Changing one order without the other would shift values
 * into the wrong fields.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The designer of a theme: name, key, avatar and home page.
 */
public class Designer implements Parcelable, Serializable {
    public String name;
    public String key;
    public String icon;
    public String link;

    public Designer() {
    }

    protected Designer(Parcel in) {
        name = in.readString();
        key = in.readString();
        icon = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(key);
        dest.writeString(icon);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework looks up this static field to rebuild single instances and arrays.
     */
    public static final Creator<Designer> CREATOR = new Creator<Designer>() {
        @Override
        public Designer createFromParcel(Parcel source) {
            return new Designer(source);
        }

        @Override
        public Designer[] newArray(int size) {
            return new Designer[size];
        }
    };
}
