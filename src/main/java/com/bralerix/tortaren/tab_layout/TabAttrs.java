package com.bralerix.tortaren.tab_layout;

/**
 * Its only entry is at index 0, which is the index used when reading it.
 */
public final class TabAttrs {
    // Attribute set holding a single attribute resource id of the app.
    public static final int[] themeAttrs = {2130968975};
}
