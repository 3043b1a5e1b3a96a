/*
 * Click listener shared by several screens, choosing its behaviour by the action code given at
 * construction. Each code casts the target to the class it expects, so a mismatched pair throws
 * ClassCastException. Code 0 leaves the keyboard for the downloads screen, 1 saves a DIY theme, 2
 * backs out of settings, 3 opens app settings from the wallpaper fragment, and 4 hands off to the
 * similar-apps screen. Any other code starts keyboard setup or applies a tried-out theme, then
 * logs the click.
 */
package app.boardmenu;

import app.analytics.EventReporter;
import app.analytics.ReportHelper;
import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;
import launcher.ActivityLauncher;
import com.bralerix.event.app.EventLogger;
import permission.PermissionChecker;
import tryout.ui.PreviewViewModel;
import ui.setup.BundleFactory;
import tracking.EventParams;
import wallpaper.list.WallpaperHomeFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.plugin.manager.App;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.MyDownloadsActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.similar.SimilarAppsActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    BoardThemeModule module = (BoardThemeModule) this.target;
                    // The keyboard window is hidden and the board theme module closed before the
                    // activity is launched.
                    LatinIME.sInstance.hideWindow();
                    BoardManager.closeModule(KeyboardFeature.BOARD_THEME);

                    Context context = view.getContext();
                    Intent intent = new Intent(context, MyDownloadsActivity.class);
                    // The view's context wraps the keyboard service rather than an activity, so
                    // FLAG_ACTIVITY_NEW_TASK is needed to start one.
                    // EntryActivity.buildLaunchIntent produces the intent actually started.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(EntryActivity.buildLaunchIntent(context.getApplicationContext(), intent));
                    // With layoutSource "toolbar", the event is logged as ("toolbar",
                    // "theme_manage"). Any other value, including null, logs
                    // ("keyboard_theme_manage", "click").
                    String str = "toolbar".equals(module.layoutSource) ? "theme_manage" : "click";
                    EventLogger.reportEvent("toolbar".equals(module.layoutSource) ? "toolbar" : "keyboard_theme_manage", str, "click", null);
                    return;
                }
            case 1:
                {
                    DiyThemeSaveActivity activity = (DiyThemeSaveActivity) this.target;
                    activity.saveTheme();
                    return;
                }
            case 2:
                {
                    SettingsActivity activity = (SettingsActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
            case 3:
                {
                    Fragment fragment = (WallpaperHomeFragment) this.target;
                    // The settings screen starts from the fragment's host activity;
                    // requireActivity throws if the fragment is detached.
                    FragmentActivity activity = fragment.requireActivity();
                    AppSettingsActivity.Companion.start(activity);
                    return;
                }
            case 4:
                SimilarAppsActivity.onActionClick((SimilarAppsActivity) this.target);
                return;
            // Every code outside 0 to 4 lands here.
            default:
                {
                    TryoutKeyboardActivity activity = (TryoutKeyboardActivity) this.target;
                    // When setup is still needed, SetupKeyboardActivity is launched through the
                    // activity's launcher with a bundle of source, track name and target.
                    // Otherwise the theme is applied directly.
                    if (PermissionChecker.isSetupRequired(activity)) {
                        Bundle bundle = BundleFactory.createBundle(activity.source, activity.getTrackName(), activity.target);
                        Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                        intent.putExtra("extra_bundle", bundle);
                        ActivityLauncher.launch(activity.activityLauncher, intent);
                    } else {
                        activity.applyTheme();
                    }
                    int pageType = activity.tryoutType;
                    // Tryout types 1, 3 and 9 report through the preview view model with the
                    // activity's intent. Every other type sends a theme_apply_page event with
                    // installed-app params plus name, key, setup count n and source.
                    if (pageType == 1 || pageType == 3 || pageType == 9) {
                        PreviewViewModel viewModel = activity.getViewModel();
                        Intent intent = activity.getIntent();
                        viewModel.trackPreviewPage(intent, "activate_click");
                    } else {
                        Context context = App.getContext();
                        EventParams.AnalyticsParams params = ReportHelper.buildInstalledParams(context);
                        params.put("name", activity.getTrackName());
                        params.put("key", activity.getTrackKey());
                        params.put("n", String.valueOf(BundleFactory.getSetupCount(activity)));
                        params.put("source", activity.source);
                        EventReporter.logEvent("theme_apply_page", "activate_click", params);
                    }
                    return;
                }
        }
    }

    /**
     * The target comes before the action, as in ActionClickListener.
     */
    public MenuClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
