/*
 * Recolors the wallpaper home screen as its app bar collapses. When fully collapsed, the tabs,
 * pager and status page get the neon background. When fully expanded, the expanded tab drawable
 * and background color come back. At any position in between, the header is tinted black with an
 * opacity proportional to how far the bar has scrolled. Nothing happens unless the fragment is at
 * least started.
 */
package wallpaper.list;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import app.binding.MainTabsBinding;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final WallpaperHomeFragment fragment;

    public AppBarOffsetListener(WallpaperHomeFragment wallpaperHomeFragment) {
        this.fragment = wallpaperHomeFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        WallpaperHomeFragment wallpaperHomeFragment = this.fragment;
        WallpaperHomeFragment.Companion companion = WallpaperHomeFragment.Companion;
        Intrinsics.checkNotNullParameter(wallpaperHomeFragment, "this$0");
        if (wallpaperHomeFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // The offset is zero when the bar is expanded and negative while it collapses, so its
            // magnitude is compared against the total scroll range.
            int abs = Math.abs(verticalOffset);
            ViewBinding viewBinding = wallpaperHomeFragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            int totalScrollRange = ((MainTabsBinding) viewBinding).appBarLayout.getTotalScrollRange();
            // This is checked before the zero-offset case, so a layout with no scroll range counts
            // as collapsed.
            if (abs == totalScrollRange) {
                ViewBinding viewBinding2 = wallpaperHomeFragment.binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((MainTabsBinding) viewBinding2).tabLayout.setBackgroundColor(wallpaperHomeFragment.neonBgColor);
                ViewBinding viewBinding3 = wallpaperHomeFragment.binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((MainTabsBinding) viewBinding3).viewPager.setBackgroundColor(wallpaperHomeFragment.neonBgColor);
                ViewBinding viewBinding4 = wallpaperHomeFragment.binding;
                Intrinsics.checkNotNull(viewBinding4);
                ((MainTabsBinding) viewBinding4).statusPage.setBackgroundColor(wallpaperHomeFragment.neonBgColor);
            } else if (verticalOffset == 0) {
                ViewBinding viewBinding5 = wallpaperHomeFragment.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((MainTabsBinding) viewBinding5).tabLayout.setBackground(wallpaperHomeFragment.expandedTabBackground);
                ViewBinding viewBinding6 = wallpaperHomeFragment.binding;
                Intrinsics.checkNotNull(viewBinding6);
                ((MainTabsBinding) viewBinding6).viewPager.setBackgroundColor(wallpaperHomeFragment.expandedBgColor);
                ViewBinding viewBinding7 = wallpaperHomeFragment.binding;
                Intrinsics.checkNotNull(viewBinding7);
                ((MainTabsBinding) viewBinding7).statusPage.setBackgroundColor(wallpaperHomeFragment.expandedBgColor);
            } else {
                ViewBinding viewBinding8 = wallpaperHomeFragment.binding;
                Intrinsics.checkNotNull(viewBinding8);
                ((MainTabsBinding) viewBinding8).headerLayout.setBackgroundColor(Color.argb((abs * 255) / totalScrollRange, 0, 0, 0));
            }
        }
    }
}
