/*
 * Runnable that switches the downloads screen's pager to a fixed page index without a scroll
 * animation and then reapplies the selected and normal download tab colours to the tab layout.
 */
package app.ui.listeners;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.MyDownloadsActivity;

import app.util2.TabLayoutUtils;

public final class DownloadTabSelectRunnable implements Runnable {

    public final MyDownloadsActivity activity;
    public final int index;

    public DownloadTabSelectRunnable(MyDownloadsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        // If the pager is still null when this runs, nothing happens, and the tab colours are left
        // as they are.
        if (activity.viewPager != null) {
            activity.viewPager.setCurrentItem(index, false);
            TabLayoutUtils.updateTabColors(activity.tabLayout, R.color.download_tab_selected_text_color, R.color.download_tab_normal_color);
        }
    }
}
