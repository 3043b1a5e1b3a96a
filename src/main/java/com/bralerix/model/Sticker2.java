package com.bralerix.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Models of the sticker packs that the keyboard's sticker store holds.
 */
public final class Sticker2 {

    /** One sticker pack: its key and name, the sticker image urls and the size of one sticker. */
    public static final class StickerGroup implements Parcelable {
        public String key;
        public String name;
        public String icon;
        public ArrayList<String> stickers = new ArrayList<>();
        public int width;
        public int height;
        public long size;

        public StickerGroup() {
        }

        StickerGroup(Parcel in) {
            key = in.readString();
            name = in.readString();
            icon = in.readString();
            in.readStringList(stickers);
            width = in.readInt();
            height = in.readInt();
            size = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(name);
            dest.writeString(icon);
            dest.writeStringList(stickers);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeLong(size);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StickerGroup> CREATOR = new Creator<StickerGroup>() {
            @Override
            public StickerGroup createFromParcel(Parcel source) {
                return new StickerGroup(source);
            }

            @Override
            public StickerGroup[] newArray(int size) {
                return new StickerGroup[size];
            }
        };
    }

    /** One page of the sticker store list. */
    public static final class Stickers {
        public List<StickerGroup> stickers = new ArrayList<>();
        public int pageNum;
    }

    /** The first upload step's answer: where the server stored each sent sticker. */
    public static final class UploadStickers {
        public List<UploadStickerInfo> uploadStickerInfos;
    }

    /** One stored sticker: its address, byte size, pixel size and MD5. */
    public static final class UploadStickerInfo {
        public String url;
        public int size;
        public int width;
        public int height;
        public String md5;
    }
}
