package com.bralerix.menu.model;

/**
 * An action card of a keyboard theme list (customize, add, store, more): its background (a colour
 * resource when backgroundIsColor, else a drawable), its icon and what a tap runs.
 */
public final class ActionItem implements Item {
    public final int background;
    public final boolean backgroundIsColor;
    public final int icon;
    public final Runnable action;

    public ActionItem(int background, boolean backgroundIsColor, int icon, Runnable action) {
        this.background = background;
        this.backgroundIsColor = backgroundIsColor;
        this.icon = icon;
        this.action = action;
    }

    public void onClick() {
        action.run();
    }
}
