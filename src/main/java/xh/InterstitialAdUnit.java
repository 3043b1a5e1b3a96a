package xh;

import ads.BaseAdUnit;

/** Interstitial that unlocks a locked wallpaper on the detail screen. Its oid is not named in the code. */
public final class InterstitialAdUnit extends BaseAdUnit {
    public static final InterstitialAdUnit INSTANCE = new InterstitialAdUnit();

    private InterstitialAdUnit() {
        super("wp_unlock_i");
    }
}
