/*
 * Restyles tab text when the selection changes: the selected tab gets the first size and color of
 * the pairs in bold, other tabs get the second ones. An unselect event resets the text of every
 * tab and the following select event styles the new tab, so the result relies on the TabLayout
 * dispatching unselect before select. Each tab's custom view must contain an R.id.tv_tab_content
 * TextView.
 */
package app.util2;

import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.simple.chat.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * 文本样式切换，选中状态描述方法 {@link #onTabSelected}
 * - {@link #textSizePair} 大小
 * - {@link #textColorPair} 颜色
 */
public class TabTextStyleListener implements TabLayout.OnTabSelectedListener {

    public final TabLayout tabLayout;
    public final Pair<Integer, Integer> textColorPair;
    public final Pair<Float, Float> textSizePair;

    public TabTextStyleListener(TabLayout tabLayout, Pair textColorPair) {
        // Sizes always come from TabTextStyles, which holds 14 for both states, so with that pair
        // only the color differs between states.
        Pair<Float, Float> textSizePair = TabTextStyles.textSizePair;
        // Only textColorPair is checked for null; tabLayout is stored as given.
        Intrinsics.checkNotNullParameter(textColorPair, "textColorPair");
        this.tabLayout = tabLayout;
        this.textColorPair = textColorPair;
        this.textSizePair = textSizePair;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Every tab is reset, not only the one passed in, so no tab keeps the selected style after
        // the selection moves.
        final int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; ++i) {
            TabLayout.Tab _tab = tabLayout.getTabAt(i);
            if (_tab == null || _tab.getCustomView() == null) continue;

            TextView textView = _tab.getCustomView().findViewById(R.id.tv_tab_content);
            textView.setTextSize(((Number) textSizePair.getSecond()).floatValue());
            textView.setTextColor(((Number) textColorPair.getSecond()).intValue());
            // Style 1 is the value of Typeface.BOLD, the same style the selected branch uses.
            textView.setTypeface(null, 1);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        if (tab.getCustomView() == null) return;

        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab_content);
        textView.setTextSize(((Number) textSizePair.getFirst()).floatValue());
        textView.setTextColor(((Number) textColorPair.getFirst()).intValue());
        textView.setTypeface(null, Typeface.BOLD);
    }

}
