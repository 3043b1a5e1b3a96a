package com.bralerix.tortaren.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The key button of a DIY theme: its id and its key image. The two built-in buttons, flat ("0")
 * and normal ("1"), have no image and are the old styles; a downloaded style is a folder holding
 * config.json ({"id", "key_background": image file name}) and its image.
 */
public class ButtonInfo implements Parcelable, Serializable {
    private static final ButtonInfo FLAT = new ButtonInfo("0", null);
    private static final ButtonInfo NORMAL = new ButtonInfo("1", null);

    public String id;
    public String keyBackgroundPath;

    public ButtonInfo(String id, String keyBackgroundPath) {
        this.id = id;
        this.keyBackgroundPath = keyBackgroundPath;
    }

    /** Reads a downloaded style's folder; throws when its config is missing or broken. */
    public ButtonInfo(File dir) throws JSONException {
        try {
            JSONObject config = new JSONObject(new String(Files.readAllBytes(new File(dir, "config.json").toPath()), StandardCharsets.UTF_8));
            id = config.getString("id");
            keyBackgroundPath = new File(dir, config.getString("key_background")).getAbsolutePath();
        } catch (java.io.IOException e) {
            throw new JSONException(e.toString());
        }
    }

    public static ButtonInfo getFlat() {
        return FLAT;
    }

    public static ButtonInfo getNormal() {
        return NORMAL;
    }

    public static ButtonInfo getDefault() {
        return NORMAL;
    }

    /** The built-in buttons are the old styles, drawn by the keyboard itself. */
    public boolean isOldStyle() {
        return FLAT.id.equals(id) || NORMAL.id.equals(id);
    }

    protected ButtonInfo(Parcel in) {
        id = in.readString();
        keyBackgroundPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(keyBackgroundPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ButtonInfo> CREATOR = new Creator<ButtonInfo>() {
        @Override
        public ButtonInfo createFromParcel(Parcel source) {
            return new ButtonInfo(source);
        }

        @Override
        public ButtonInfo[] newArray(int size) {
            return new ButtonInfo[size];
        }
    };
}
