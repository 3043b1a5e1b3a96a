package com.bralerix.tortaren.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bralerix.request.RequestManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import theme.button.ButtonEffectManager;

/**
 * A key press effect of the DIY creator: its id, its type (0: no effect, 100: a placeholder cell),
 * its preview icon and download address, and the frames (image files, in name order) of its
 * unpacked folder.
 */
@JsonObject
public class ButtonEffectItem implements Parcelable, Serializable {
    private int id;
    private int type;
    public String previewIcon;
    public String downloadUrl;
    private ArrayList<String> effectPaths = new ArrayList<>();

    public ButtonEffectItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPreviewIcon() {
        return RequestManager.resolve(previewIcon);
    }

    public String getDownloadUrl() {
        return RequestManager.resolve(downloadUrl);
    }

    public List<String> getEffectPaths() {
        return effectPaths;
    }

    /** The first frame, or null while the effect is not unpacked. */
    public String getCurrentImagePath() {
        return effectPaths.isEmpty() ? null : effectPaths.get(0);
    }

    /** Takes the frames of the folder the effect was unpacked into; none when it is missing. */
    public void setEffectPathListByFile(File dir) {
        effectPaths = new ArrayList<>();
        File[] files = dir.listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                effectPaths.add(file.getAbsolutePath());
            }
        }
    }

    public void loadImagesFromFile() {
        setEffectPathListByFile(ButtonEffectManager.getInstance().getEffectFile(String.valueOf(id)));
    }

    protected ButtonEffectItem(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        previewIcon = in.readString();
        downloadUrl = in.readString();
        in.readStringList(effectPaths);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(previewIcon);
        dest.writeString(downloadUrl);
        dest.writeStringList(effectPaths);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ButtonEffectItem> CREATOR = new Creator<ButtonEffectItem>() {
        @Override
        public ButtonEffectItem createFromParcel(Parcel source) {
            return new ButtonEffectItem(source);
        }

        @Override
        public ButtonEffectItem[] newArray(int size) {
            return new ButtonEffectItem[size];
        }
    };
}
