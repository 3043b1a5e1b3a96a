/*
 * Runs when OK is chosen on the wallpaper result screen. It reports the action, sets the result to
 * -1 (Activity.RESULT_OK) and finishes the activity. It then sends an ok_click analytics event
 * with install parameters built from the application context.
 */
package app.wallpaper.result;

import android.content.Context;

import com.bralerix.ui.result.WallpaperResultActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import analytics.Analytics;

import app.analytics.ReportHelper;

public final class OkClickHandler extends Lambda implements kotlin.jvm.functions.Function0 {
    public final WallpaperResultActivity activity;

    public OkClickHandler(WallpaperResultActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        WallpaperResultActivity activity = this.activity;
        WallpaperResultActivity.Companion companion = WallpaperResultActivity.Companion;
        activity.reportAction("ok");
        this.activity.setResult(-1);
        this.activity.finish();

        // finish() only schedules the close, so the activity can still serve as the context for
        // reporting here.
        Context context = activity;
        Context applicationContext = context.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Analytics.reportEvent(
                context,
                "wallpaper_result_page",
                "ok_click",
                ReportHelper.buildInstalledParams(applicationContext));
        return Unit.INSTANCE;
    }
}
