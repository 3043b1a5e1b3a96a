/*
 * When run, picks tab number index in the store fragment's tab layout; a fragment without a
 * binding or an index without a tab makes the run a no-op.
 */
package app.sticker;

import com.google.android.material.tabs.TabLayout;

import app.binding.TabPagerBinding;

/** Selects one page of the customize+ store, once its view exists. */
public final class SelectTabTask implements Runnable {
    public final StickerStoreFragment fragment;
    public final int index;

    public SelectTabTask(StickerStoreFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        TabPagerBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        // getTabAt gives null outside 0..tabCount-1, e.g. index 3 of three tabs.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }
}
