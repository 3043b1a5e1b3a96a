/*
 * Tab listener that reapplies the selected and normal download tab colours to the activity's tab
 * layout whenever a tab becomes selected. Unselect and reselect events do nothing.
 */
package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.MyDownloadsActivity;

import app.util2.TabLayoutUtils;

public final class MyDownloadsTabListener implements TabLayout.OnTabSelectedListener {

    public final MyDownloadsActivity activity;

    public MyDownloadsTabListener(MyDownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Only a new selection triggers this, so tapping the tab that is already selected does not
        // recolour anything.
        TabLayoutUtils.updateTabColors(activity.tabLayout, R.color.download_tab_selected_text_color, R.color.download_tab_normal_color);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
