package com.bralerix.ui.store.foryou.model;

/** One tile of a store theme list: its image, action label and the theme it stands for. */
public final class ForyouThumb {
    public final String imageUrl;
    public final String action;
    public final String packageName;
    public final String downloadUrl;
    public final String key;
    public final String name;

    public ForyouThumb(String imageUrl, String action, String packageName, String downloadUrl, String key, String name) {
        this.imageUrl = imageUrl;
        this.action = action;
        this.packageName = packageName;
        this.downloadUrl = downloadUrl;
        this.key = key;
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }
}
