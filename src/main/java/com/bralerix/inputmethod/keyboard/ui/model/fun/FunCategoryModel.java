package com.bralerix.inputmethod.keyboard.ui.model.fun;

/**
 * One tab of the fun panel's category strip: its key, what its binder shows (an icon index, a
 * drawable id, an image URL or a title), an optional text colour and the time its content last
 * changed.
 */
public final class FunCategoryModel {
    private final String key;
    private final Object resData;
    public Integer textColor;
    public long updateTime;

    public FunCategoryModel(String key, Object resData) {
        this.key = key;
        this.resData = resData;
    }

    public String getKey() {
        return key;
    }

    public Object getResData() {
        return resData;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
