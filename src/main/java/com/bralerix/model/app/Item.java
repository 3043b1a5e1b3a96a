/*
 * Carries a content item's key, package name and name to another screen through a Parcel.
 */
package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A content item handed to detail screens ("key_item"): its key, package name and name.
 */
public class Item implements Parcelable {
    public String key;
    public String pkgName;
    public String name;

    public Item() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other swaps the fields.
     */
    protected Item(Parcel in) {
        key = in.readString();
        pkgName = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(pkgName);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds items through the Parcel constructor above.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
