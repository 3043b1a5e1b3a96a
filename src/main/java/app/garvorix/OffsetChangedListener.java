/*
 * Reacts to app bar offsets on GarvoRixFragment's main screen by storing the absolute offset in
 * the fragment's pagePosition and restyling views for three cases: fully collapsed, fully expanded
 * and in between. Fully collapsed paints the tabs, pager and status page with neonColor and tells
 * lanriDex it collapsed. Fully expanded restores the tab background and expandedColor and tells
 * lanriDex it expanded. In between, only the alpha of the bottom frame's black overlay changes.
 */
package app.garvorix;

import android.graphics.Color;

import androidx.lifecycle.Lifecycle;

import app.binding.MainScreenBinding;
import com.google.android.material.appbar.AppBarLayout;

public final class OffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final GarvoRixFragment owner;

    public OffsetChangedListener(GarvoRixFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        GarvoRixFragment fragment = owner;
        GarvoRixFragment.Companion companion = GarvoRixFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Offsets reported before the fragment reaches STARTED are dropped, so pagePosition and
        // the colors only change while the fragment is at least started.
        if (fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            fragment.pagePosition = Math.abs(offset);
            MainScreenBinding binding = (MainScreenBinding) fragment.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            int totalScrollRange = binding.appBar.getTotalScrollRange();
            // Collapse is detected by exact equality with the scroll range; when the range is 0 an
            // offset of 0 also lands here, which keeps the division below from ever dividing by
            // zero.
            if (fragment.pagePosition == totalScrollRange) {
                binding = (MainScreenBinding) fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.lanriDex.onCollapsed();
                binding = (MainScreenBinding) fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.tabLayout.setBackgroundColor(fragment.neonColor);
                binding = (MainScreenBinding) fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.viewPager.setBackgroundColor(fragment.neonColor);
                binding = (MainScreenBinding) fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.statusPage.setBackgroundColor(fragment.neonColor);
            } else if (offset == 0) {
                binding = (MainScreenBinding) fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.tabLayout.setBackground(fragment.tabLayoutBackground);
                binding = (MainScreenBinding) fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.viewPager.setBackgroundColor(fragment.expandedColor);
                binding = (MainScreenBinding) fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.statusPage.setBackgroundColor(fragment.expandedColor);
                binding = (MainScreenBinding) fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.lanriDex.onExpanded();
            } else {
                int maxAlpha = 255;
                // Alpha grows linearly with scroll depth: an offset of -100 in a 400-pixel range
                // gives 100 * 255 / 400 = 63 after integer division.
                int alpha = (fragment.pagePosition * maxAlpha) / totalScrollRange;
                binding = (MainScreenBinding) fragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                binding.bottomFrame.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            }
        }
    }
}
