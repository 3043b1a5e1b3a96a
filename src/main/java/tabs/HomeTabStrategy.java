package tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.util2.TabTextStyles;
import kotlin.Pair;
import wallpaper.list.WallpaperHomeFragment;

/**
 * Gives each wallpaper category tab its title view (from the home pager's category pairs) and
 * hands tab clicks to the home fragment's tab-click logger.
 */
public final class HomeTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    private final WallpaperHomeFragment fragment;

    public HomeTabStrategy(WallpaperHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        Pair category = (Pair) fragment.homePagerAdapter.categories.get(position);
        TabTextStyles.setTabContent(fragment.requireContext(), tab, (String) category.getSecond(),
                fragment.getPageChangeHelper());
    }
}
