/*
 * Drives the keyboard layout picker, which has four choices: normal, split, one-handed and
 * floating. The constructor looks up the option views and colours their labels and icons with the
 * theme's suggested colour. It then marks the current mode as activated and shows that mode's
 * selected indicator. onClick switches the settings and board state to the tapped mode and logs
 * the choice. Most paths end in resetSelection, which hides the menu and layout boards and drops
 * the container references.
 */
package app.theme.menu;

import app.util.BoardManager;
import app.util.CoroutineLauncher;
import app.keyboard.board.KeyboardFeature;
import app.boardmenu.BoardView;

import ad.loader.SettingsStore;
import service.ServiceManager;
import service.ServiceType;
import theme.ThemeManager;
import download.ThemeDownloadState;
import cache.ThemeCache;
import controller.ThemeMenuController;
import network.ThemeNetworkState;
import app.holder.BaseViewHolder;
import com.bralerix.event.app.EventLogger;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.R;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SettingsLinearLayout;

import java.util.Objects;

public final class LayoutMenuHolder extends BaseViewHolder implements View.OnClickListener {
    public Context context;
    public LatinIME ime;
    public boolean splitSupported;
    public ViewGroup splitContainer;
    public ViewGroup oneHandContainer;
    public ViewGroup floatContainer;
    public ViewGroup normalContainer;
    public AppCompatTextView normalText;
    public AppCompatTextView splitText;
    public AppCompatTextView oneHandText;
    public AppCompatTextView floatText;
    public AppCompatImageView normalIcon;
    public AppCompatImageView splitIcon;
    public AppCompatImageView oneHandIcon;
    public AppCompatImageView floatIcon;
    /**
     * Theme colour read once in the constructor. tintIcon reads it, so it must be set before the
     * icons are tinted.
     */
    public int suggestedColor;

    public LayoutMenuHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.ime = LatinIME.instance;
        SettingsLinearLayout mSettingLayout = (SettingsLinearLayout) itemView;
        normalContainer = mSettingLayout.findViewById(R.id.normal);
        splitContainer = mSettingLayout.findViewById(com.ikeyboard.theme.simple.chat.R.id.split);
        oneHandContainer = mSettingLayout.findViewById(com.ikeyboard.theme.simple.chat.R.id.one_hand);
        floatContainer = mSettingLayout.findViewById(com.ikeyboard.theme.simple.chat.R.id.fl_float);
        normalText = mSettingLayout.findViewById(com.ikeyboard.theme.simple.chat.R.id.normal_text);
        splitText = mSettingLayout.findViewById(com.ikeyboard.theme.simple.chat.R.id.split_text);
        oneHandText = mSettingLayout.findViewById(com.ikeyboard.theme.simple.chat.R.id.one_hand_text);
        floatText = mSettingLayout.findViewById(com.ikeyboard.theme.simple.chat.R.id.float_text);
        normalIcon = mSettingLayout.findViewById(com.ikeyboard.theme.simple.chat.R.id.normal_img);
        splitIcon = mSettingLayout.findViewById(com.ikeyboard.theme.simple.chat.R.id.split_img);
        oneHandIcon = mSettingLayout.findViewById(com.ikeyboard.theme.simple.chat.R.id.one_hand_img);
        floatIcon = mSettingLayout.findViewById(com.ikeyboard.theme.simple.chat.R.id.float_img);
        normalContainer.setOnClickListener(this);
        splitContainer.setOnClickListener(this);
        oneHandContainer.setOnClickListener(this);
        floatContainer.setOnClickListener(this);
        // Cached once here. When it is false the split option is hidden, and split can never be
        // shown as the current mode.
        splitSupported = BoardManager.isSplitSupported();
        suggestedColor = ThemeManager.Holder.instance.getInt("colorSuggested", 0);
        normalText.setTextColor(suggestedColor);
        splitText.setTextColor(suggestedColor);
        oneHandText.setTextColor(suggestedColor);
        floatText.setTextColor(suggestedColor);
        tintIcon(normalIcon, com.ikeyboard.theme.simple.chat.R.drawable.menu_layout_normal);
        tintIcon(splitIcon, com.ikeyboard.theme.simple.chat.R.drawable.menu_layout_slip);
        tintIcon(oneHandIcon, com.ikeyboard.theme.simple.chat.R.drawable.menu_layout_one_hand);
        tintIcon(floatIcon, com.ikeyboard.theme.simple.chat.R.drawable.menu_layout_float);
        SettingsStore settings = (SettingsStore) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        // All four options start deactivated so that the chain below activates exactly one.
        normalContainer.setActivated(false);
        splitContainer.setActivated(false);
        oneHandContainer.setActivated(false);
        floatContainer.setActivated(false);
        if (!splitSupported) {
            splitContainer.setVisibility(View.GONE);
        }
        // Margin for the selected indicator: 35 dp in tablet mode and 12 dp otherwise, converted
        // to pixels for this context.
        int padding = CoroutineLauncher.dpToPx(context, SettingsStore.isTabletMode() ? 35f : 12f);
        int selectedView;
        // Sets which mode is shown as current, in priority order. One-hand mode wins over split,
        // and split wins over float, which is chosen when ThemeDownloadState.isDownloading() is
        // true. Normal is the fallback. For example, with one-hand mode on and split layout also
        // set, only the one-hand option is activated.
        if (SettingsStore.isOneHandMode()) {
            oneHandContainer.setActivated(true);
            selectedView = com.ikeyboard.theme.simple.chat.R.id.one_hand_selected;
        } else if (splitSupported && settings.isSplitLayout()) {
            splitContainer.setActivated(true);
            selectedView = com.ikeyboard.theme.simple.chat.R.id.split_selected;
        } else if (ThemeDownloadState.isDownloading()) {
            floatContainer.setActivated(true);
            selectedView = com.ikeyboard.theme.simple.chat.R.id.float_selected;
        } else {
            normalContainer.setActivated(true);
            selectedView = com.ikeyboard.theme.simple.chat.R.id.normal_selected;
        }
        // Only the chosen mode's indicator is made visible, with equal margins on all four sides.
        View active = mSettingLayout.findViewById(selectedView);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)active.getLayoutParams();
        lp.setMargins(padding, padding, padding, padding);
        active.setLayoutParams(lp);
        active.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onClick(View v) {
        // resetSelection nulls the containers. So once one click has run through to it, later
        // clicks on this holder only hide the menu and layout boards again.
        if (context == null) { resetSelection(); return; }
        if (normalContainer == null || splitContainer == null || oneHandContainer == null || floatContainer == null) { resetSelection(); return; }
        normalContainer.setActivated(false);
        splitContainer.setActivated(false);
        oneHandContainer.setActivated(false);
        floatContainer.setActivated(false);
        // Read before any branch changes it, so each case knows whether it must leave one-hand
        // mode.
        boolean wasOneHand = SettingsStore.isOneHandMode();
        // The tapped view becomes the only activated option, even in branches that return early.
        v.setActivated(true);
        SettingsStore settings = (SettingsStore) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        BoardView bv;
        switch (v.getId()) {
            case R.id.normal:
                EventLogger.logMenuEvent(ime, "keyboard_menu_layout", "normal", "item");
                Objects.requireNonNull(ThemeMenuController.getInstance());
                // With the network off, the normal choice only hides the controller's menu and
                // returns before resetSelection. The boards stay shown, and the one-hand and split
                // states are unchanged.
                if (ThemeNetworkState.isNetworkOff()) { ThemeMenuController.getInstance().setMenuVisible(false); return; }
                // Leaving one-hand mode: the flag is cleared before the switcher reloads and the
                // input board is shown. The normal layout is then applied to the BoardView if one
                // is registered.
                if (wasOneHand) {
                    SettingsStore.setOneHandMode(false);
                    LatinIME.instance.keyboardSwitcher.reload();
                    BoardManager.show(KeyboardFeature.BOARD_INPUT, null);
                    bv = (BoardView)BoardManager.getBoard(KeyboardFeature.BOARD_INPUT);
                    if (bv != null) { bv.applyNormalLayout(); }
                }
                // Turning split off also clears ThemeCache and refreshes the layout controller.
                if (settings.isSplitLayout()) {
                    settings.setSplitLayout(false);
                    ThemeCache.clear();
                    BoardManager.getLayoutController().refresh();
                }
                break;
            case com.ikeyboard.theme.simple.chat.R.id.split:
                // Tapping split while it is already on does nothing except the resetSelection
                // below, and no event is logged.
                if (!settings.isSplitLayout()) {
                    if (ThemeDownloadState.isDownloading()) { ThemeMenuController.getInstance().setMenuVisible(false); }
                    // In this branch the switcher reloads and the input board is shown before the
                    // one-hand flag is cleared. The normal branch clears the flag first.
                    if (wasOneHand) {
                        LatinIME.instance.keyboardSwitcher.reload();
                        BoardManager.show(KeyboardFeature.BOARD_INPUT, null);
                        SettingsStore.setOneHandMode(false);
                        bv = (BoardView)BoardManager.getBoard(KeyboardFeature.BOARD_INPUT);
                        if (bv != null) { bv.applyNormalLayout(); }
                    }
                    // Setting split, clearing ThemeCache and refreshing the layout controller
                    // follow the same sequence the normal case uses to turn split off.
                    settings.setSplitLayout(true);
                    ThemeCache.clear();
                    BoardManager.getLayoutController().refresh();
                    EventLogger.logMenuEvent(ime, "keyboard_menu_layout", "split", "item");
                }
                break;
            case com.ikeyboard.theme.simple.chat.R.id.one_hand:
                // Already one-handed: returns without logging and without calling resetSelection.
                if (wasOneHand) { return; }
                EventLogger.logMenuEvent(ime, "keyboard_menu_layout", "one_hand", "item");
                Objects.requireNonNull(ThemeMenuController.getInstance());
                // With the network off, only the flag is set and the menu is hidden. The switcher
                // is not reloaded, split is left as it is, and resetSelection is skipped.
                if (ThemeNetworkState.isNetworkOff()) { SettingsStore.setOneHandMode(true); ThemeMenuController.getInstance().setMenuVisible(false); return; }
                // Split is cleared along with ThemeCache, but unlike the normal and split
                // branches, the layout controller is not refreshed here.
                if (settings.isSplitLayout()) {
                    settings.setSplitLayout(false);
                    ThemeCache.clear();
                }
                SettingsStore.setOneHandMode(true);
                LatinIME.instance.keyboardSwitcher.reload();
                BoardManager.show(KeyboardFeature.BOARD_INPUT, null);
                bv = (BoardView)BoardManager.getBoard(KeyboardFeature.BOARD_INPUT);
                if (bv != null) { bv.applyOneHandLayout(); }
                break;
            case com.ikeyboard.theme.simple.chat.R.id.fl_float:
                // While isDownloading() is true, the constructor already treats float as the
                // current mode, so the tap returns with no changes and no resetSelection.
                if (ThemeDownloadState.isDownloading()) { return; }
                if (settings.isSplitLayout()) {
                    settings.setSplitLayout(false);
                    ThemeCache.clear();
                }
                if (wasOneHand) { SettingsStore.setOneHandMode(false); }
                // Float clears the split and one-hand flags, then asks ThemeMenuController to make
                // its menu visible.
                ThemeMenuController.getInstance().setMenuVisible(true);
                EventLogger.logMenuEvent(ime, "keyboard_menu_layout", "float", "item");
                break;
            default:
                break;
        }
        resetSelection();
    }

    /**
     * Runs at the end of every onClick that does not return early, and whenever context or any
     * container is null. Nothing in this class reassigns the containers, so they stay null
     * afterwards.
     */
    public final void resetSelection() {
        normalContainer = null;
        splitContainer = null;
        oneHandContainer = null;
        floatContainer = null;
        BoardManager.hide(KeyboardFeature.BOARD_MENU);
        BoardManager.hide(KeyboardFeature.BOARD_LAYOUT);
    }

    /**
     * Loads the drawable from this holder's context resources and multiplies its colours by
     * suggestedColor. A null icon or a missing drawable leaves the view untouched.
     */
    public final void tintIcon(AppCompatImageView icon, int res) {
        if (icon == null) { return; }
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), res, null);
        if (drawable == null) { return; }
        drawable.setColorFilter(suggestedColor, PorterDuff.Mode.MULTIPLY);
        icon.setImageDrawable(drawable);
    }
}
