package tasks;

import android.content.Context;
import android.content.Intent;

import app.theme.menu.ThemeMenuHolder;
import com.bralerix.ui.MyDownloadsActivity;

import com.bralerix.data.model.LoadingItem;
import com.bralerix.plugin.keyboard.LanriDexHelper;

import wallpaper.list.WallpaperAdapter;
import wallpaper.list.WallpaperListFragment;

/**
 * Work posted from scroll callbacks, chosen by kind. Kind 6: the wallpaper grid reached its end, so
 * a loading row is shown (once) and the next page is asked for. Kind 5: a keyboard preview's new
 * parallax layer starts with its gyroscope tracker. Kind 4: the more card after ten of the keyboard's
 * own themes opens My Downloads.
 */
public final class ScrollRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public ScrollRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            WallpaperListFragment fragment = (WallpaperListFragment) target;
            WallpaperAdapter adapter = fragment.adapter;
            if (!adapter.items.contains(LoadingItem.INSTANCE)) {
                adapter.items.add(LoadingItem.INSTANCE);
                adapter.notifyItemInserted(adapter.items.size() - 1);
            }
            fragment.getViewModel().loadMore();
        } else if (kind == 4) {
            Context context = ((ThemeMenuHolder) target).context;
            context.startActivity(MyDownloadsActivity.newIntent(context, "theme").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (kind == 5) {
            ((LanriDexHelper) target).parallaxController.resume();
        }
    }
}
