/*
 * ViewPager2 adapter whose pages come from a list of string pairs. For each position, the injected
 * factory receives the pair's first and second values and returns the Fragment for that page.
 * setCategories replaces the whole list and notifies the pager.
 */
package ui.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPagerAdapter extends FragmentStateAdapter {

    public final ArrayList categories;
    public final Function2<String, String, Fragment> factory;


    @Override
    public final Fragment createFragment(int position) {
        Pair item = (Pair) categories.get(position);
        // The factory is called only when the pager needs a new fragment for a position, not on
        // every bind.
        return (Fragment) ((Function2) factory).invoke(item.getFirst(), item.getSecond());
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    public final void setCategories(List<Pair<String, String>> pageCategories) {
        Intrinsics.checkNotNullParameter(pageCategories, "pageCategories");
        // Clearing before addAll makes this a full replacement; an empty list leaves the pager
        // with no pages.
        categories.clear();
        categories.addAll(pageCategories);
        // getItemId is not overridden, so page ids stay position-based. After a replacement, a
        // fragment already created for a position may be kept instead of being rebuilt by the
        // factory.
        notifyDataSetChanged();
    }

    public CategoryPagerAdapter(Fragment fragment,
                                Function2<? super String, ? super String, ? extends Fragment> factory) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.factory = (Function2<String, String, Fragment>) factory;
        this.categories = new ArrayList();
    }
}
