package ads;

/** Ad placements of the wallpaper set-as sheet; the oid is not named in the code. */
public final class SetWallpaperAdPlacements {
    /** Native ad in the set-as sheet's card. */
    public static final ViewAdUnit setWallpaperAdUnit = new ViewAdUnit("wp_set_na") {
    };

    private SetWallpaperAdPlacements() {
    }
}
