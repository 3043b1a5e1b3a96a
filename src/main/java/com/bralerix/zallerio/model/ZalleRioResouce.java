package com.bralerix.zallerio.model;

import com.google.gson.annotations.SerializedName;

/**
 * A cool font: its preview text (which also names it) and whether it must be unlocked.
 */
public class ZalleRioResouce implements java.io.Serializable {
    @SerializedName("preview")
    public String mPreview;
    @SerializedName("vip")
    public boolean mVip;

    public String getPreview() {
        return mPreview;
    }

    public boolean isVip() {
        return mVip;
    }
}
