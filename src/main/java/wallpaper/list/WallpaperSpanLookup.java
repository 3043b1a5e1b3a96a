/*
 * Gives wallpaper cells one of the grid's three spans and every other view type the full row.
 */
package wallpaper.list;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ikeyboard.theme.simple.chat.R;

public final class WallpaperSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final WallpaperListFragment fragment;

    public WallpaperSpanLookup(WallpaperListFragment wallpaperListFragment) {
        this.fragment = wallpaperListFragment;
    }

    @Override
    public final int getSpanSize(int i) {
        // A view type equal to R.layout.more_wallpaper_item gets 1 span, so three fit in a row;
        // any ad or other item gets 3 and fills a row alone.
        if (this.fragment.adapter.getItemViewType(i) == R.layout.more_wallpaper_item) {
            return 1;
        }
        return 3;
    }
}
