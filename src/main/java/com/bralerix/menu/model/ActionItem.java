package com.bralerix.menu.model;

/** A keyboard menu entry that runs an action when tapped. */
public abstract class ActionItem implements Item {
    public abstract void onClick();
}
