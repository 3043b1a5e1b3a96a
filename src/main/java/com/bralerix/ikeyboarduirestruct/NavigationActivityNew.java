package com.bralerix.ikeyboarduirestruct;

/**
 * The navigation host that the store pages tell about a tab switch (the warning bar of the theme
 * store follows it). MainActivity hosts the store pages here and is not such a host, so the pages'
 * checks find none.
 */
public interface NavigationActivityNew {
    void onTabSwitched(boolean switched);
}
