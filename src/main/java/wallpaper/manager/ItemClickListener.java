/*
 * Dispatches clicks for two kinds of list through one class. host and item are plain Objects that
 * each branch casts, so a type that doesn't match the objects fails with ClassCastException at
 * click time. The wallpaper branch reaches the activity through the adapter's enclosing fragment,
 * then reports an analytics event after starting the detail screen.
 */
package wallpaper.manager;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperManagerItem;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;

import tracking.EventParams;

import java.util.ArrayList;

import app.analytics.ReportHelper;

import themedetail.ThemePageAdapter;

import analytics.Analytics;

/**
 * Shared click listener; {@code type} 0 opens a managed wallpaper, any other value forwards a theme page item.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object host;
    public final Object item;

    /**
     * Argument order is host, then item, then type; the adapter passes itself, the item and 0.
     */
    public ItemClickListener(Object obj, Object obj2, int i) {
        this.type = i;
        this.host = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                WallpaperManagerAdapter adapter = (WallpaperManagerAdapter) this.host;
                WallpaperManagerItem managerItem = (WallpaperManagerItem) this.item;
                Wallpaper wallpaper = managerItem.getWallpaper();
                // The cast needs the adapter to be WallpaperManagerFragment.ManagerAdapter,
                // because only that subclass carries the fragment used here.
                WallpaperManagerFragment.ManagerAdapter managerAdapter = (WallpaperManagerFragment.ManagerAdapter) adapter;
                FragmentActivity activity = managerAdapter.fragment.requireActivity();
                // Copies every item's wallpaper in adapter order at click time, so the detail
                // intent gets the whole list along with the clicked wallpaper.
                ArrayList list = new ArrayList<>();
                ArrayList<WallpaperManagerItem> items = managerAdapter.items;
                ArrayList wallpapers = new ArrayList<>(items.size());
                for (WallpaperManagerItem entry : items) {
                    wallpapers.add(entry.getWallpaper());
                }
                list.addAll(wallpapers);
                Intent intent = WallpaperDetailNewActivity.INTENT_FACTORY.createIntent(activity, list, wallpaper, null);
                managerAdapter.fragment.startActivity(intent);
                // The report params start from the installed-app helper, get n set to wallpaper,
                // and are sent as download_page/item_click.
                EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(activity);
                params.put("n", "wallpaper");
                Analytics.report(activity, "download_page", "item_click", params);
                return;
            }
            default: {
                // Despite its local name, this value is the theme page adapter, whose onItemClick
                // receives the item.
                ThemePageAdapter holder = (ThemePageAdapter) this.host;
                ThemePageItem data = (ThemePageItem) this.item;
                holder.onItemClick.invoke(data);
                return;
            }
        }
    }
}
