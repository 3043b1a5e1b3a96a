/*
 * One-argument predicate that is true when an item's wallpaper key equals the captured wallpaper's
 * key. Intrinsics.areEqual makes two null keys match, and WallpaperRemovedHandler uses the
 * predicate to drop every item with that key, duplicates included.
 */
package wallpaper.manager;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WallpaperKeyMatcher extends Lambda implements Function1 {
    public final Wallpaper wallpaper;

    public WallpaperKeyMatcher(Wallpaper wallpaper) {
        super(1);
        this.wallpaper = wallpaper;
    }

    @Override
    public final Object invoke(Object obj) {
        WallpaperManagerItem item = (WallpaperManagerItem) obj;
        return Intrinsics.areEqual(item.getWallpaper().getKey(), wallpaper.getKey());
    }
}
