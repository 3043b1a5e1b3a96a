/*
 * Tells the grid how many columns each position spans: wallpapers take one cell, and every other
 * item type takes otherSpanSize, which the caller supplies.
 */
package app.wallpaper.result;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.ui.result.WallpaperResultActivity;

public final class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final WallpaperResultActivity activity;
    public final int otherSpanSize;

    public WallpaperSpanSizeLookup(WallpaperResultActivity activity, int otherSpanSize) {
        this.activity = activity;
        this.otherSpanSize = otherSpanSize;
    }

    @Override
    public int getSpanSize(int position) {
        // Reads the activity's items list directly, so the list must match the adapter's contents
        // whenever layout asks.
        Item item = activity.items.get(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        if (item instanceof WallpaperItem) {
            return 1;
        }
        return otherSpanSize;
    }
}
