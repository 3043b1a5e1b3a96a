/*
 * Feeds ViewPager2 a fixed, caller-built list of page fragments: each position returns the
 * existing instance at that index, and the page count is the list's size.
 */
package app.download.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MyDownloadPagerAdapter extends FragmentStateAdapter {
    public final Fragment fragment;
    public final List<Fragment> fragments;

    public MyDownloadPagerAdapter(Fragment fragment, List<? extends Fragment> fragments) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(fragments, "fragments");
        this.fragment = fragment;
        // Stores the caller's list reference, so it stays the same list MyDownloadFragment filled.
        this.fragments = (List<Fragment>) fragments;
    }

    @Override  // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        // Returns the prebuilt instance rather than creating a new one.
        return fragments.get(position);
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return fragments.size();
    }
}
