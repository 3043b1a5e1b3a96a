/*
 * Keyboard toolbar entry for the theme icon. bind registers it on the event bus, finds the icon
 * view, sets the click listener and creates a ThemeIconEffect; unbind unregisters and hides the
 * effect. Main-thread bus events either hide the effect or schedule a show, and effectShown
 * records which happened last so a click can report it. iconDrawable is static, so the popup uses
 * the drawable of the most recently bound entry.
 */
package themeicon;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import valtara.util.ActionHelper;

import app.context.AppContextHolder;

import app.util.BoardManager;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.event.app.EventLogger;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.ui.entry.EntryActivity;

import entry.BaseEntry;

import event.EventMsg;

import app.keyboard.board.KeyboardFeature;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import panel.PanelController;

import theme.ThemeManager;

import config.AppConfig;
import core.PrefHelper;

public final class ThemeIconEntry extends BaseEntry {
    public ImageView iconView;
    public ThemeIconEffect effect;
    public boolean effectShown;
    @Override
    public final void bind(EntryModel model) {
        // Registers on the bus. unbind unregisters, so each bind must pair with one
        // unbind.
        EventBus.getDefault().register(this);
        iconView = (ImageView) entryView.findViewHolder(R.id.entry_image_button).rootView;
        // Captured so the effect popup shows the same image as the icon.
        iconDrawable = iconView.getDrawable();
        entryView.rootView.setOnClickListener(new ThemeIconClickListener());
        effect = new ThemeIconEffect(this);
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(EventMsg event) {
        // The listed types hide the effect and clear effectShown; type 34 schedules a show; all
        // other types are ignored.
        switch (event.type) {
            case 22:
            case 28:
            case 30:
            case 2:
            case 3:
            case 4:
            case 41:
                effect.hide();
                effectShown = false;
                break;
            case 34:
                // A hidden icon gets no show, and effectShown keeps its previous value.
                if (!iconView.isShown()) {
                    return;
                }

                ThemeIconEffect iconEffect = effect;
                if (iconEffect.iconView != null) {
                    // Any showing popup and pending show are cleared first, so back-to-back events
                    // do not stack shows.
                    iconEffect.hide();
                    int count = iconEffect.showCount;
                    iconEffect.showCount = count + 1;
                    PrefHelper.putInt("theme_anim_show_count_v2", count + 1);
                    PrefHelper.putLong("theme_anim_first_show_time_v2", System.currentTimeMillis());
                    // The show runs 300 ms later and checks keyboard and input state then, so it
                    // can still draw nothing.
                    iconEffect.iconView.postDelayed(iconEffect.showRunnable, 300L);
                }

                LatinIME ime = LatinIME.instance;
                EventLogger.reportEvent("function_theme_icon", "special_show", "item", null, null);
                // Set even if the delayed show later draws nothing; it means a show was scheduled.
                effectShown = true;
        }

    }

    public ThemeIconEntry() {
        super(1);
    }

    @Override
    public final void unbind() {
        EventBus.getDefault().unregister(this);
        effect.hide();
        effectShown = false;
    }

    public final class ThemeIconClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            // While AppConfig.blocked is set, a click does nothing at all.
            if (!AppConfig.blocked) {
                ActionHelper.resetPreferences();
                PanelController.getInstance().hide();
                PrefHelper.putBoolean("theme_icon_clicked_v2", true);

                boolean shown = effectShown;
                ThemeManager themeManager = ThemeManager.ThemeManagerHolder.INSTANCE;
                String name = themeManager.settingsInfo.name;
                // Empty names fall back to "custom" or "default" by theme type, and type 3 always
                // logs "custom" even over a set name: "Ocean" with type 3 logs "custom".
                if (TextUtils.isEmpty(name)) {
                    if (3 == themeManager.getThemeType()) {
                        name = "custom";
                    } else {
                        name = "default";
                    }
                }

                if (3 == themeManager.getThemeType()) {
                    name = "custom";
                }

                EventLogger.Extra extra = new EventLogger.Extra();
                extra.bundle.putString("animation", String.valueOf(shown));
                extra.bundle.putString("theme_name", name);

                LatinIME ime = LatinIME.instance;
                EventLogger.reportEventWithExtra("plugin_tab", "theme_shortcut", "item", extra);
                LatinIME.instance.hideWindow();
                BoardManager.open(KeyboardFeature.BOARD_MENU);
                EntryActivity.EntryActivityCompanion companion = EntryActivity.Companion;
                Context context = AppContextHolder.getInstance().getContext();
                Intent intent = new Intent(context, EntryActivity.class);
                intent.putExtra("MORE_APPS", true);
                // NEW_TASK is required because the start comes from the application context, not
                // an activity; CLEAR_TOP reuses an EntryActivity already on the stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                com.google.gson.internal.StoreOpenSource.openType = "keyboard_theme_toolbar";
                AppContextHolder.getInstance().getContext().startActivity(intent);
            }
        }
    }

    public static Drawable iconDrawable;
}
