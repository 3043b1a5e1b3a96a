package placements;

import ads.ViewAdUnit;

/** Ad placements of the my-download pages and the wallpaper unlock sheet; their oids are not named in the code. */
public final class AdPlacements {
    /** Native ad above the saved wallpapers grid. */
    public static final ViewAdUnit wallpaperManager = new ViewAdUnit("mine_wp_na") {
    };

    /** Native ad in the older detail screen's unlock sheet. */
    public static final ViewAdUnit unlockAd = new ViewAdUnit("wp_unlock_na") {
    };

    private AdPlacements() {
    }
}
