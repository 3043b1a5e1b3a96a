package com.bralerix.zallerio.model;

import com.bralerix.menu.model.Item;

/** A cool font entry of a keyboard menu list. */
public class ZalleRioItem implements Item {
    public final ZalleRioResouce resource;

    public ZalleRioItem(ZalleRioResouce resource) {
        this.resource = resource;
    }
}
