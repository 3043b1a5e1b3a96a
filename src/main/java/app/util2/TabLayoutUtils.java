/*
 * Restyles tabs whose content is a custom view. For a Material TabLayout the selected tab gets the
 * selected color, 14sp text and a visible indicator, while the others get the normal color, 12sp
 * text and an invisible one; for a TortaRenTabLayout only the indicators change. setTabsClickable
 * toggles clickability of the tab strip's children and then reapplies the colors.
 */
package app.util2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.tortaren.tab_layout.TortaRenTabLayout;

public final class TabLayoutUtils {
   /**
    * resSelected and resNormal are color resource ids, resolved here through the layout's
    * resources. Each custom view must contain an R.id.indicator view and an android.R.id.text1
    * TextView.
    */
   public static void updateTabColors(@NonNull TabLayout tabLayout, int resSelected, int resNormal) {
      final int tabCount = tabLayout.getTabCount();
      for (int i = 0; i < tabCount; i++) {
         TabLayout.Tab tab = tabLayout.getTabAt(i);
         // Tabs without a custom view are left as they are.
         if (tab == null || tab.getCustomView() == null) {
            continue;
         }
         View view = tab.getCustomView().findViewById(R.id.indicator);
         TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
         if (tab.isSelected()) {
            textView.setTextColor(tabLayout.getContext().getResources().getColor(resSelected));
            textView.setTextSize(14);
            view.setVisibility(View.VISIBLE);
         } else {
            textView.setTextColor(tabLayout.getContext().getResources().getColor(resNormal));
            textView.setTextSize(12);
            // INVISIBLE keeps the indicator's space, so the tab does not change size when the
            // selection moves.
            view.setVisibility(View.INVISIBLE);
         }
      }
   }

   public static void updateIndicators(@NonNull TortaRenTabLayout tabLayout) {
      final int tabCount = tabLayout.getTabCount();
      for (int i = 0; i < tabCount; i++) {
         TortaRenTabLayout.Tab tab = tabLayout.getTabAt(i);
         // Same custom-view rule as above; each custom view must contain an R.id.indicator view.
         if (tab == null || tab.getCustomView() == null) {
            continue;
         }
         View view = tab.getCustomView().findViewById(R.id.indicator);
         if (tab.isSelected()) {
            view.setVisibility(View.VISIBLE);
         } else {
            view.setVisibility(View.INVISIBLE);
         }
      }
   }
   /**
    * Enables or disables clicks on every tab view, then recolors the tabs with
    * download_tab_selected_text_color for the selected tab and the tab_selected resource for the
    * others. Does nothing when the layout or its first child is null.
    */
   public static void setTabsClickable(TabLayout tab_layout, boolean ebleable, int tab_selected) {
      if (null == tab_layout) return;
      if (null == tab_layout.getChildAt(0)) return;
      // The first child of a TabLayout holds one view per tab; if it is not a LinearLayout,
      // clickability stays unchanged but the colors are still updated.
      if (tab_layout.getChildAt(0) instanceof LinearLayout) {
         LinearLayout ll_tab = (LinearLayout) tab_layout.getChildAt(0);
         for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            if (child != null) {
               child.setClickable(ebleable);
            }
         }
      }
      TabLayoutUtils.updateTabColors(tab_layout, R.color.download_tab_selected_text_color, tab_selected);
   }

}
