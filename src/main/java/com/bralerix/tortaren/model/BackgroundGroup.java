/*
 * Holds a name and a list of backgrounds, and travels between Android components as a Parcelable
 * or maps to JSON through its non-private fields.
 */
package com.bralerix.tortaren.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class BackgroundGroup implements Parcelable {
    public List<Background> resources;
    public String name;

    @Override
    public String toString() {
        return "BackgroundGroup{" + "name='" + name + '\'' + ", resources=" + resources + '}';
    }

    public BackgroundGroup() {

    }

    /**
     * Reads the name before the list, the same order writeToParcel uses; each list element is
     * rebuilt through Background's creator.
     */
    public BackgroundGroup(Parcel in) {
        name = in.readString();
        resources = in.createTypedArrayList(Background.CREATOR);
    }

    public BackgroundGroup(String name, List<Background> resources) {
        this.name = name;
        this.resources = resources;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Each Background is written with its own writeToParcel, and a null list is read back as
        // null.
        dest.writeTypedList(resources);
    }

    public static final Creator<BackgroundGroup> CREATOR = new Creator<BackgroundGroup>() {
        @Override
        public BackgroundGroup createFromParcel(Parcel in) {
            return new BackgroundGroup(in);
        }

        @Override
        public BackgroundGroup[] newArray(int size) {
            return new BackgroundGroup[size];
        }
    };
}
