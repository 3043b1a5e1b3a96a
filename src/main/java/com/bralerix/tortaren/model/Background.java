/*
 * Describes one background choice: two image strings, a drawable resource id, an optional id and
 * lock flag, and a type. It can be passed between Android components as a Parcelable or mapped to
 * JSON through its non-private fields. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them: id, thumbnail, background, locked, resId, type.
 */
package com.bralerix.tortaren.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class Background implements Parcelable {
    public String thumbnail;
    public String background;
    public @DrawableRes int resId;
    public Integer id;
    public Boolean locked;
    public int type;

    public Background(String thumbnail, String background, int resId, int type) {
        this.thumbnail = thumbnail;
        this.background = background;
        this.resId = resId;
        this.type = type;
    }

    /**
     * Leaves resId at 0, and id and locked null.
     */
    public Background(String thumbnail, String background, int type) {
        this.thumbnail = thumbnail;
        this.background = background;
        this.type = type;
    }

    public Background() {
    }

    public Background(Parcel in) {
        // A leading byte of 0 marks an absent id; otherwise the int value follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        thumbnail = in.readString();
        background = in.readString();
        byte tmplocked = in.readByte();
        // locked is stored as one byte, 0 for null, 1 for true and 2 for false; any other non-zero
        // byte also reads as false.
        locked = tmplocked == 0 ? null : tmplocked == 1;
        resId = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(id);
        }
        dest.writeString(thumbnail);
        dest.writeString(background);
        dest.writeByte((byte) (locked == null ? 0 : locked ? 1 : 2));
        dest.writeInt(resId);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Background> CREATOR = new Creator<Background>() {
        @Override
        public Background createFromParcel(Parcel in) {
            return new Background(in);
        }

        @Override
        public Background[] newArray(int size) {
            return new Background[size];
        }
    };

    /**
     * Known values of type; a Background built with the no-argument constructor has type 0, which
     * matches neither.
     */
    public interface Type {
        int TYPE_CAMERA = 1;
        int TYPE_GALLERY = 2;
    }

    @Override
    public String toString() {
        return "Background{" + "id='" + id + '\'' + ", thumbnail='" + thumbnail + '\'' + ", background='" + background + '\'' + ", resId=" + resId + ", type=" + type + ", locked=" + locked + '}';
    }
}
