/*
 * Holds one tracking record: nine fixed fields (eight strings and an int count) plus a Bundle of
 * free-form string extras. The record is filled through setters, putExtra and putAll, and reset
 * clears it in place. It crosses component bounds as a Parcelable, so writeToParcel and the Parcel
 * constructor must agree field for field. Equality and hashing look only at the nine fixed fields,
 * while toString also prints the extras.
 */
package com.bralerix.plugin.track;

import strings.UrlBuilder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.Shortcuts;

import androidx.annotation.Keep;
import androidx.core.os.BundleKt;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class TrackSpec implements Parcelable {
    /**
     * Parcelable requires a public static field with exactly this name; the framework finds it by
     * reflection to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new Creator();
    /**
     * bundleOf() with no pairs gives an empty Bundle. The same instance lives as long as the
     * object, so reset clears it instead of replacing it.
     */
    private final Bundle extras = BundleKt.bundleOf();
    private String pageName = "";
    private String type = "";
    private String title = "";
    private String key = "";
    private String isTp = "";
    private String unlockList = "";
    /**
     * -1 is both the starting value and the value reset restores, which keeps it apart from a real
     * count of 0.
     */
    private int costCnt = -1;
    private String unlockType = "";
    private String target = "";

    /**
     * Raw-typed creator: createFromParcel delegates to the Parcel constructor, and newArray gives
     * a TrackSpec array of nulls of the requested size.
     */
    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new TrackSpec(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TrackSpec[size];
        }
    }

    public TrackSpec() {
    }

    /**
     * Mixes the same nine fields that equals compares, so specs that are equal hash alike; extras
     * are left out of both. The mixing order differs from equals, which changes only the number
     * and not that agreement. A field added to equals must be added here too.
     */
    @Override
    public int hashCode() {
        int result = this.pageName.hashCode() * 31;
        int withType = androidx.core.util.HashCodes.addString(this.type, result, 31);
        int withTitle = androidx.core.util.HashCodes.addString(this.title, withType, 31);
        int withKey = androidx.core.util.HashCodes.addString(this.key, withTitle, 31);
        int withIsTp = androidx.core.util.HashCodes.addString(this.isTp, withKey, 31);
        int withCostCnt = (androidx.core.util.HashCodes.addString(this.unlockType, withIsTp, 31) + this.costCnt) * 31;
        int withUnlockList = androidx.core.util.HashCodes.addString(this.unlockList, withCostCnt, 31);
        return this.target.hashCode() + withUnlockList;
    }

    @Override
    public String toString() {
        return UrlBuilder.appendAndBuild(Shortcuts.builderWith("TrackSpec(extras=").append(this.extras).append("', pageName='").append(this.pageName)
                .append("', type='").append(this.type).append("', title='").append(this.title).append("', key='").append(this.key)
                .append("', isTp='").append(this.isTp).append("', unlockType='").append(this.unlockType).append("', costCnt=")
                .append(this.costCnt).append(", unlockList='").append(this.unlockList).append("', target='"), this.target, "')");
    }

    /**
     * Reads in exactly the order writeToParcel writes: six strings, the int, two more strings,
     * then the Bundle. Changing one side without the other shifts every later read. A null string
     * read back becomes "", matching the field initializers.
     */
    public TrackSpec(Parcel parcel) {
        this();
        String readString = parcel.readString();
        this.pageName = readString != null ? readString : "";
        String readString2 = parcel.readString();
        this.type = readString2 != null ? readString2 : "";
        String readString3 = parcel.readString();
        this.title = readString3 != null ? readString3 : "";
        String readString4 = parcel.readString();
        this.key = readString4 != null ? readString4 : "";
        String readString5 = parcel.readString();
        this.isTp = readString5 != null ? readString5 : "";
        String readString6 = parcel.readString();
        this.unlockList = readString6 != null ? readString6 : "";
        this.costCnt = parcel.readInt();
        String readString7 = parcel.readString();
        this.unlockType = readString7 != null ? readString7 : "";
        String readString8 = parcel.readString();
        this.target = readString8 != null ? readString8 : "";
        // Loaded with this class's loader. A null bundle leaves extras empty; otherwise its
        // entries are copied into the existing instance.
        Bundle readBundle = parcel.readBundle(TrackSpec.class.getClassLoader());
        if (readBundle != null) {
            this.extras.putAll(readBundle);
        }
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Compares the nine fixed fields with the null-safe Intrinsics.areEqual, so two specs that
     * differ only in extras are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackSpec)) {
            return false;
        }
        TrackSpec trackSpec = (TrackSpec)obj;
        if (!Intrinsics.areEqual(this.pageName, trackSpec.pageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, trackSpec.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, trackSpec.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, trackSpec.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isTp, trackSpec.isTp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unlockType, trackSpec.unlockType)) {
            return false;
        }
        if (this.costCnt != trackSpec.costCnt) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unlockList, trackSpec.unlockList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.target, trackSpec.target)) {
            return false;
        }
        return true;
    }

    public final int getCostCnt() {
        return this.costCnt;
    }

    /**
     * Returns "" when the key is absent or maps to null, so callers never get null for a missing
     * extra.
     */
    public final String getExtra(String key) {
        String string = this.extras.getString(key, "");
        return string;
    }

    /**
     * Copies every extra into a new LinkedHashMap, turning null values into "". Edits to the
     * returned map do not reach the Bundle.
     */
    public final Map<String, String> getExtras() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Set keySet = this.extras.keySet();
        Iterator iterator = keySet.iterator();
        while (iterator.hasNext()) {
            String extraKey = (String)iterator.next();
            String string = this.extras.getString(extraKey, "");
            linkedHashMap.put(extraKey, string);
        }
        return linkedHashMap;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getPageName() {
        return this.pageName;
    }

    public final String getTarget() {
        return this.target;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUnlockList() {
        return this.unlockList;
    }

    public final String getUnlockType() {
        return this.unlockType;
    }

    public final String isTp() {
        return this.isTp;
    }

    /**
     * Copies each entry into extras and overwrites keys that already exist. Unlike putExtra, it
     * does not skip empty keys.
     */
    public final void putAll(Map<String, String> map) {
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            this.extras.putString(entry.getKey(), entry.getValue());
        }
    }

    /**
     * An empty key is ignored and nothing is stored. Either way the same object is returned for
     * chaining: for example, spec.putExtra("a", "1").putExtra("", "x") stores only a.
     */
    public final TrackSpec putExtra(String key, String value) {
        if (key.length() == 0) {
            return this;
        }
        this.extras.putString(key, value);
        return this;
    }

    /**
     * Returns every field to its initial value, including costCnt to -1, and empties extras, so
     * one instance can be reused for a new record.
     */
    public final void reset() {
        this.pageName = "";
        this.type = "";
        this.title = "";
        this.key = "";
        this.isTp = "";
        this.unlockList = "";
        this.costCnt = -1;
        this.unlockType = "";
        this.target = "";
        this.extras.clear();
    }

    public final void setCostCnt(int costCnt) {
        this.costCnt = costCnt;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public final void setTarget(String target) {
        this.target = target;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTp(String isTp) {
        this.isTp = isTp;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUnlockList(String unlockList) {
        this.unlockList = unlockList;
    }

    public final void setUnlockType(String unlockType) {
        this.unlockType = unlockType;
    }

    /**
     * The write order must be the read order of the Parcel constructor; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.pageName);
        parcel.writeString(this.type);
        parcel.writeString(this.title);
        parcel.writeString(this.key);
        parcel.writeString(this.isTp);
        parcel.writeString(this.unlockList);
        parcel.writeInt(this.costCnt);
        parcel.writeString(this.unlockType);
        parcel.writeString(this.target);
        parcel.writeBundle(this.extras);
    }
}
