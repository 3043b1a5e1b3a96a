package com.bralerix.inputmethod.keyboard.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A text-face pack: its title, kind (1 = added), and either a bundled image (resId, isResData)
 * or a remote image url, with the text faces it holds.
 */
public class EmoticonEntity implements Serializable {
    public String title;
    public int type;
    public int resId;
    public boolean isResData;
    public String imgUrl;
    public ArrayList<String> arr = new ArrayList<>();

    public EmoticonEntity() {
    }

    /** A pack bundled with the app, shown by its drawable. */
    public EmoticonEntity(String title, int type, int resId) {
        this.title = title;
        this.type = type;
        this.resId = resId;
        this.isResData = true;
    }
}
