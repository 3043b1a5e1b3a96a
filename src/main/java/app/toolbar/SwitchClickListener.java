/*
 * One click-listener class serves four unrelated screens, with the screen chosen by kind when the
 * listener is built. Each branch casts target to the type it expects and works on it. Kind 0 opens
 * the keyboard menu board from the toolbar. Kind 1 switches tabs on the main screen or opens a web
 * page, then logs the tab. Kind 2 logs a wallpaper tab click and collapses the app bar. Any other
 * kind finishes the detail activity. If target does not match kind, the cast fails when the view
 * is clicked, not when the listener is built.
 */
package app.toolbar;

import action.ActionHelper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.analytics.ReportHelper;
import app.binding.MainTabsBinding;
import app.keyboard.board.KeyboardFeature;
import app.util.BoardManager;

import base.BaseBindingFragment;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.PartnerWebPageActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.wallpaper.detail.WallpaperDetailNewActivity;

import config.AppConfig;
import tracking.EventParams;

import org.greenrobot.eventbus.EventBus;

import panel.PanelController;
import analytics.Analytics;
import push.db.AppUsageTracker;
import wallpaper.list.WallpaperHomeFragment;

/**
 * As for {@link #kind} value these will be used;
 *
 * 0: that's for parity with {@link MenuEntry};
 *
 * 1: it's for parity with {@link MainActivity};
 *
 * 2: it's for parity with {@link WallpaperHomeFragment};
 *
 * any other value: that's for parity with {@link WallpaperDetailNewActivity}.
 *
 * The {@link #target} must be cast to the correpsonding object as mentioned above.
 */

public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Held as an Object so that one class can serve every kind; it is cast only when a click
     * arrives.
     */
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch(this.kind) {

            case 0: {
                MenuEntry entry = (MenuEntry) target;

                // The cast above runs before this check, so a wrong target fails even while the
                // app is blocked.
                if (AppConfig.blocked) {
                    return;
                }

                ActionHelper.prepareAction();
                PanelController.getInstance().hide();

                LatinIME latinIME = LatinIME.instance;

                // This branch requires LatinIME.instance to be set whenever the menu button can be
                // clicked.
                EditorInfo editorInfo = latinIME.getCurrentInputEditorInfo();

                if (editorInfo != null) {
                    String targetPkgName = editorInfo.packageName;
                    AppUsageTracker appUsageTracker = AppUsageTracker.getInstance();
                    // Usage is tracked under code 4 only when an editor is attached; the menu
                    // opens either way.
                    appUsageTracker.track(4, targetPkgName);
                }

                BoardManager.showBoard(KeyboardFeature.BOARD_MENU, null);
                // Event 3 is posted after the board is shown; VelveTec's click posts the same code
                // after it opens the emoji board.
                android.support.v4.media.Shortcuts.postEvent(3, null, EventBus.getDefault());

                // Clearing the red dot here matches MenuEntry.bind, which hides it on every bind.
                entry.entryView.findViewHolder(R.id.entry_red_dot).rootView.setVisibility(View.INVISIBLE);
                break;
            }

            case 1: {
                MainActivity activity = (MainActivity) target;
                MainActivity.IntentLauncher intentLauncher = MainActivity.launcher;
                int viewId = view.getId();
                int tabIndex = 0;

                // A view with none of these four ids keeps tabIndex 0, which selects tab 0 and is
                // logged as "keyboard".
                switch (viewId) {

                    case R.id.wallpaperIV:
                        tabIndex = 1;
                        break;

                    case R.id.themeIV:
                        tabIndex = 2;
                        break;

                    case R.id.myAppIV:
                        tabIndex = 3;
                        break;

                    case R.id.ivExtension:
                        tabIndex = 4;
                        break;
                }

                int id = tabIndex;
                // Index 4 never selects a tab. It starts PartnerWebPageActivity with the localized
                // title and a URL passed through RequestManager.onContentHost, and the tab name is
                // still logged below.
                if (tabIndex == 4) {
                    String urlTitle =
                            activity.getString(R.string.web_title_share_it);

                    String url = RequestManager.onContentHost(
                            "https://partner.example/?portal=app&l_slot=L_SLOT_ID&b_slot=B_SLOT_ID&s=SOURCE_ID");

                    Intent intent = new Intent(
                            (Context) activity, (Class) PartnerWebPageActivity.class
                    );

                    intent.putExtra("extra_title", urlTitle);
                    intent.putExtra("extra_url", url);
                    intent.putExtra("key_source", (String) null);
                    activity.startActivity(intent);
                }

                else {
                    activity.selectTab(id, false);
                }

                Context context =
                        (Context) activity;

                Context applicationContext = context.getApplicationContext();

                // Params are built by ReportHelper.buildInstalledParams from the application
                // context, and the tab name is added to them.
                EventParams.AnalyticsParams params =
                        ReportHelper.buildInstalledParams(applicationContext);

                String tabName;
                // For example, themeIV gives index 2, logged as "customize+"; an unknown id gives
                // 0, logged as "keyboard".
                switch (id) {
                    case 1:
                        tabName = "wallpaper";
                        break;

                    case 2:
                        tabName = "customize+";
                        break;

                    case 3:
                        tabName = "my download";
                        break;

                    case 4:
                        tabName = "shareit";
                        break;

                    default:
                        tabName = "keyboard";
                }

                params.put("tab", tabName);
                Analytics.log(
                        activity.getApplicationContext(),
                        "main_page",
                        "tab_click",
                        params
                );
                break;
            }

            case 2: {
                // Kind 2 is attached to a wallpaper tab view, and the tab's label is read from its
                // tv_tab_content child.
                BaseBindingFragment fragment = (WallpaperHomeFragment) target;
                WallpaperHomeFragment.Companion companion = WallpaperHomeFragment.Companion;
                View tabContent = view.findViewById(R.id.tv_tab_content);

                // instanceof is also false for null, so a tab without that child logs nothing but
                // still collapses the app bar.
                if (tabContent instanceof TextView) {
                    EventParams.AnalyticsParams params = new EventParams.AnalyticsParams();
                    TextView textView = (TextView) tabContent;
                    params.put("tab", textView.getText().toString());

                    Analytics.log(
                            textView.getContext(), "wallpaper_page", "tab_click",
                            params
                    );
                }

                // The fragment's binding must be a MainTabsBinding. The app bar collapses with
                // animation, because the second argument is true.
                ViewBinding binding = fragment.binding;
                ((MainTabsBinding) binding).appBarLayout.setExpanded(false, true);
                break;
            }

            // Any kind other than 0, 1 or 2 lands here, so the target must be a
            // WallpaperDetailNewActivity or the cast fails.
            default: {
                WallpaperDetailNewActivity activity = (WallpaperDetailNewActivity) target;

                WallpaperDetailNewActivity.IntentFactory intentFactory =
                        WallpaperDetailNewActivity.INTENT_FACTORY;

                activity.finish();
                break;
            }
        }
    }
}
