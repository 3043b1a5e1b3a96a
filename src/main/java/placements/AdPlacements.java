package placements;

import ads.ViewAdUnit;

/** Ad placements of the my-download pages; their oids are not named in the code. */
public final class AdPlacements {
    /** Native ad above the saved wallpapers grid. */
    public static final ViewAdUnit wallpaperManager = new ViewAdUnit("mine_wp_na") {
    };

    private AdPlacements() {
    }
}
