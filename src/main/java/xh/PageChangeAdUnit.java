package xh;

import ads.BaseAdUnit;

/** Shown on every third page change of the wallpaper detail pager. Its oid is not named in the code. */
public final class PageChangeAdUnit extends BaseAdUnit {
    public static final PageChangeAdUnit INSTANCE = new PageChangeAdUnit();

    private PageChangeAdUnit() {
        super("wp_detail_page_i");
    }
}
