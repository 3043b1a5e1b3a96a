/*
 * Feeds a ViewPager2 with one WallpaperPreviewFragment per wallpaper in the adapter's own list.
 * Each fragment gets its wallpaper, a page name and a default-preview flag through its arguments
 * bundle. The flag and page name are filled in only when the host activity is a
 * WallpaperDetailNewActivity. The flag comes from that activity's view model selectedIndex, and
 * the page name from the intent that launched it.
 */
package app.wallpaper.preview;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;

import java.util.ArrayList;

public final class WallpaperPagerAdapter extends FragmentStateAdapter {
    public final FragmentActivity fragmentActivity;
    /**
     * Backs the pages, and the page count is its size; the constructor leaves it empty, so callers
     * must fill it.
     */
    public final ArrayList wallpapers;

    public WallpaperPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.fragmentActivity = fragmentActivity;
        wallpapers = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @Override
    public Fragment createFragment(int i) {
        Wallpaper wallpaper = (Wallpaper) wallpapers.get(i);
        String pageName = null;
        boolean isDefaultPreview = false;
        WallpaperDetailNewActivity detailNewActivity;
        if (fragmentActivity instanceof WallpaperDetailNewActivity) {
            detailNewActivity = (WallpaperDetailNewActivity)fragmentActivity;
        } else {
            detailNewActivity = null;
        }
        if (detailNewActivity != null) {
            // Only the page at the view model's selectedIndex is flagged as the default preview;
            // for example, selectedIndex 2 flags page 2 and no other.
            if (i == detailNewActivity.getWallpaperViewModel().selectedIndex) {
                isDefaultPreview = true;
            }
        }
        if (detailNewActivity != null) {
            Intent intent = detailNewActivity.getIntent();
            if (intent != null) {
                // Stays null when the host is another activity or the intent lacks this extra.
                pageName = intent.getStringExtra("page_name");
            }
        }
        WallpaperPreviewFragment.Companion companion = WallpaperPreviewFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallpaper, "wallpaper");
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra_preview_wallpaper", wallpaper);
        bundle.putString("page_name", pageName);
        bundle.putBoolean("extra_is_default_preview", isDefaultPreview);
        Fragment fragment = new WallpaperPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
