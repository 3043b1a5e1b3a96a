/*
 * Handles taps in the result screen's list by opening the wallpaper detail screen. Only a tap on a
 * WallpaperItem acts. The wallpapers of every WallpaperItem in the passed list are then collected
 * in order. WallpaperDetailNewActivity is launched with that list, the tapped wallpaper and the
 * source tag apply_success.
 */
package app.wallpaper.result;

import android.content.Intent;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.ui.result.WallpaperResultActivity;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import wallpaper.sync.ItemClickAdapter;

public final class WallpaperApplyNavigator extends ItemClickAdapter {
    public final WallpaperResultActivity activity;

    public WallpaperApplyNavigator(WallpaperResultActivity activity, ArrayList<Item> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public void onItemClick(List<? extends Item> list, Item item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        // Taps on ads, placeholders or other item types are ignored.
        WallpaperItem clickItem = item instanceof WallpaperItem ? (WallpaperItem) item : null;
        if (clickItem == null) {
            return;
        }
        ArrayList wallpapers = new ArrayList();
        ArrayList wallpaperItems = new ArrayList();
        // Because non-wallpaper items are dropped, positions can shift; for example, an ad at
        // position 1 moves every later wallpaper down by one.
        for (Item element : list) {
            if (element instanceof WallpaperItem) {
                wallpaperItems.add(element);
            }
        }
        ArrayList wallpaperList = new ArrayList(CollectionsKt.collectionSizeOrDefault(wallpaperItems, 10));
        Iterator it = wallpaperItems.iterator();
        while (it.hasNext()){
            wallpaperList.add(((WallpaperItem)it.next()).getWallpaper());
        }
        wallpapers.addAll(wallpaperList);
        Intent intent =
                WallpaperDetailNewActivity.INTENT_FACTORY.createIntent(
                        activity, wallpapers, clickItem.getWallpaper(), "apply_success");
        activity.startActivity(intent);
    }
}
