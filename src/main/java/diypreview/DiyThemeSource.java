package diypreview;

/** Where the background of the DIY theme being made came from. */
public final class DiyThemeSource {
    /** The online picture picked as background; null for the user's own photo. */
    public static String imageUrl;

    private DiyThemeSource() {
    }
}
