/*
 * Holds one cross-promotion push message as final fields that are set once by the constructor and
 * never changed. The getters keep the snake_case field names.
 */
package com.smartcross.app.model;

/** A cross-promotion push message: the app it names and how a tap opens it (1 store page, 2 web page). */
public final class PushMsgContentSmartCrossList {
    private final long smart_cross_id;
    private final String title;
    private final String pkgname;
    private final String referrer;
    private final int open_type;
    private final String h5_url;

    /**
     * Stores the camelCase parameters one to one in the snake_case fields. Nothing is checked, so
     * null strings and any open_type number are kept as given.
     */
    public PushMsgContentSmartCrossList(long smartCrossId, String title, String pkgname, String referrer, int openType, String h5Url) {
        this.smart_cross_id = smartCrossId;
        this.title = title;
        this.pkgname = pkgname;
        this.referrer = referrer;
        this.open_type = openType;
        this.h5_url = h5Url;
    }

    public long getSmart_cross_id() {
        return smart_cross_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPkgname() {
        return pkgname;
    }

    public String getReferrer() {
        return referrer;
    }

    public int getOpen_type() {
        return open_type;
    }

    public String getH5_url() {
        return h5_url;
    }
}
