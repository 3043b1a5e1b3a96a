package app.wallpaper.result;

import android.content.Context;

import com.bralerix.ui.result.WallpaperResultActivity;

import in.m_2;

import tn.k_2;

import analytics.Analytics;

import app.analytics.ReportHelper;

public final class OkClickHandler extends k_2 implements sn.a_2 {
    public final WallpaperResultActivity activity;

    public OkClickHandler(WallpaperResultActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Closes the page with -1 (Activity.RESULT_OK), then logs the click. finish() only schedules
     * the close, so the activity is still usable as a context afterwards.
     */
    @Override
    public Object invoke() {
        WallpaperResultActivity activity = this.activity;
        WallpaperResultActivity.Companion companion = WallpaperResultActivity.Companion;
        activity.reportAction("ok");
        this.activity.setResult(-1);
        this.activity.finish();

        Context context = activity;
        Context applicationContext = context.getApplicationContext();
        ul.a_2.e(applicationContext, "applicationContext");
        Analytics.reportEvent(
                context,
                "wallpaper_result_page",
                "ok_click",
                ReportHelper.buildInstalledParams(applicationContext));
        return m_2.a;
    }
}
