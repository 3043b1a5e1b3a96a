/*
 * Pager listener for the downloads screen. On each page selection it stores the page object for
 * that position, logs a show event with the page's name, and rebuilds the options menu.
 */
package app.ui.listeners;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.event.app.EventLogger;
import com.bralerix.ui.MyDownloadsActivity;

public final class MyDownloadsPageListener implements ViewPager.OnPageChangeListener {

    public final MyDownloadsActivity activity;

    public MyDownloadsPageListener(MyDownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
        activity.currentPage = activity.pages.get(position);
        // No event is logged when the page at this position is null or its name is empty. The menu
        // is still invalidated, so the options menu callbacks run again for the new page.
        if (activity.currentPage != null) {
            String pageName = activity.getCurrentPageName();
            if (!TextUtils.isEmpty(pageName)) {
                EventLogger.logEvent("download_page", pageName, "show", null);
            }
        }
        activity.invalidateOptionsMenu();
    }
}
