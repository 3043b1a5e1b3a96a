package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import analytics.Analytics;
import app.analytics.ReportHelper;
import com.bralerix.data.model.wallpaper.State;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperResContent;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;
import wallpaper.list.WallpaperHomeFragment;

/**
 * Click actions of the app, chosen by kind. Kind 3: the keyboard home's "more" icon opens the app
 * menu. Kind 4: the wallpaper home header's Apply, which opens the detail screen on the app's own
 * (internal) wallpaper.
 */
public final class MenuOrApplyClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public MenuOrApplyClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            AppSettingsActivity.Companion.start(((Fragment) target).requireActivity());
        } else if (kind == 4) {
            WallpaperHomeFragment fragment = (WallpaperHomeFragment) target;
            Context context = fragment.requireContext();
            Analytics.logEvent(context, "wallpaper_page", "apply_click", ReportHelper.buildInstalledParams(context));
            Wallpaper internal = new Wallpaper("internal_wallpaper", "", "", new WallpaperResContent(), 0, true,
                    new State(0), null, "", null);
            ArrayList<Wallpaper> list = new ArrayList<>();
            list.add(internal);
            fragment.startActivity(WallpaperDetailNewActivity.INTENT_FACTORY.createIntent(context, list, internal,
                    "wallpaper_page"));
        }
    }
}
