package com.bralerix.tortaren.model;

import java.io.Serializable;

/** A key press effect of the DIY creator: its id and its type (0: no effect). */
public class ButtonEffectItem implements Serializable {
    private int id;
    private int type;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
