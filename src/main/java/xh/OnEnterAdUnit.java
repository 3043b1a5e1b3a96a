package xh;

import ads.BaseAdUnit;

/** Shown when the wallpaper detail screen opens. Its oid is not named in the code. */
public final class OnEnterAdUnit extends BaseAdUnit {
    public static final OnEnterAdUnit INSTANCE = new OnEnterAdUnit();

    private OnEnterAdUnit() {
        super("wp_detail_enter_i");
    }
}
