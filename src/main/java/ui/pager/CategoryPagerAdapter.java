package ui.pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import in.g_2;

import java.util.ArrayList;
import java.util.List;

import sn.p_2;

import ul.a_2;

/**
 * Adapter for a pager with one fragment per category pair; the page count always equals the size
 * of the list held here.
 */
public final class CategoryPagerAdapter extends FragmentStateAdapter {

    public final ArrayList categories;
    public final p_2<String, String, Fragment> factory;


    @Override
    public final Fragment createFragment(int position) {
        g_2 item = (g_2) categories.get(position);
        // The factory receives the pair's two fields in order, one new fragment per position.
        return (Fragment) ((p_2) factory).invoke(item.c, item.d);
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    public final void setCategories(List<g_2<String, String>> pageCategories) {
        a_2.f(pageCategories, "pageCategories");
        // Clears and refills the same list, so outside callers never own its storage.
        categories.clear();
        categories.addAll(pageCategories);
        notifyItemRangeChanged(0, categories.size());
    }

    public CategoryPagerAdapter(Fragment fragment,
                                p_2<? super String, ? super String, ? extends Fragment> factory) {
        super(fragment);
        a_2.f(fragment, "fragment");
        a_2.f(factory, "factory");
        this.factory = (p_2<String, String, Fragment>) factory;
        this.categories = new ArrayList();
    }
}
