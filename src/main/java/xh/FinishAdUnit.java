package xh;

import ads.BaseAdUnit;

/** Shown when the wallpaper detail screen finishes. Its oid is not named in the code. */
public final class FinishAdUnit extends BaseAdUnit {
    public static final FinishAdUnit INSTANCE = new FinishAdUnit();

    private FinishAdUnit() {
        super("wp_detail_exit_i");
    }
}
