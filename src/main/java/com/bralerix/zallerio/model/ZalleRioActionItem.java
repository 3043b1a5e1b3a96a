package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/** The add or "more" entry of a keyboard cool font list: an icon on a background, tagged with its list. */
public class ZalleRioActionItem implements Item {
    public final int backgroundRes;
    public final boolean selected;
    public final int iconRes;
    public final String tag;

    public ZalleRioActionItem(int backgroundRes, boolean selected, int iconRes, String tag) {
        this.backgroundRes = backgroundRes;
        this.selected = selected;
        this.iconRes = iconRes;
        this.tag = tag;
    }
}
