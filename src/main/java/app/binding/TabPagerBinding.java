package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds a tab layout, a view pager and a nested toolbar binding under a LinearLayout root.
 */
public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;
    /**
     * toolbarBinding is a binding rather than a view, so its views are reached through its own
     * fields, and its root is separate from rootView.
     */
    @NonNull
    public final ImageLayoutBinding toolbarBinding;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The four references are stored as given, including the nested binding object.
     */
    public TabPagerBinding(@NonNull LinearLayout rootView,
                               @NonNull TabLayout tabLayout,
                               @NonNull ImageLayoutBinding toolbarBinding,
                               @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbarBinding;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
