package androidx.core.view.inputmethod;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.garvorix.GarvoRixFragment;
import app.util2.TabTextStyles;
import kotlin.Pair;

/**
 * Tab strategies of the app, chosen by kind. Kind 6: the keyboard home's category tabs take the
 * titles of the home pager's (key, title) categories.
 */
public final class CategoryTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    private final Object target;
    private final int kind;

    public CategoryTabStrategy(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        if (kind == 6) {
            GarvoRixFragment fragment = (GarvoRixFragment) target;
            Pair category = (Pair) fragment.pagerAdapter.categories.get(position);
            tab.setCustomView(TabTextStyles.createTabView(fragment.requireContext(), (String) category.getSecond()));
        }
    }
}
