package xh;

import ads.BaseAdUnit;

/** Loaded when the wallpaper detail screen opens. Its oid is not named in the code. */
public final class PreloadAdUnit extends BaseAdUnit {
    public static final PreloadAdUnit INSTANCE = new PreloadAdUnit();

    private PreloadAdUnit() {
        super("wp_detail_preload_i");
    }
}
