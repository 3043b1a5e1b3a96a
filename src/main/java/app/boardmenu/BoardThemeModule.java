/*
 * Board-level theme panel module. init and onNewIntent copy the intent's "layout" extra into the
 * module, its pop controller and that controller's list adapter; init also obtains a
 * "KeyboardSize" ad slot. createView inflates a themed layout, colors the menu, icons, divider and
 * title from the current theme, and wires the back and theme buttons. It also attaches a size tip
 * and posts the theme popup to open 100 ms later. show and hide flip isShowing, which both isShown
 * and the delayed popup read.
 */
package app.boardmenu;

import app.util.BoardManager;
import theme.KeyboardSettingsInfo;
import theme.ThemeManager;
import module.NewIntentModuleBase;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.menu.view.pop.PopViewGroup;

import service.ServiceManager;
import service.ServiceType;
import ad.loader.AdRequestManager;
import adrequest.AdRequest;
import popmenu.PopController;
import popmenu.theme.ThemePopController;
import themelist.ThemeListAdapter;
import tiphost.TipHost;
import tips.KeyboardSizeTip;

public final class BoardThemeModule extends NewIntentModuleBase {

    /**
     * Comes from inflate with a non-null parent, which returns that parent. It is therefore the
     * same RelativeLayout that createView returns.
     */
    public View rootView;

    public AppCompatTextView titleView;

    public TipHost tipHost;

    public AdRequest adSlot;

    /**
     * Container the theme popup opens in and is dismissed from. It is null until createView runs,
     * which hide and the delayed runnable both check.
     */
    public PopViewGroup popContainer;

    /**
     * Created with the module so that readLayout in init can hand it the layout source before any
     * view exists.
     */
    public ThemePopController popController = new ThemePopController();

    public KeyboardSizeTip sizeTip;
    /**
     * Set by show and cleared by hide. It alone answers isShown and gates the delayed popup.
     */
    public boolean isShowing;
    /**
     * Copied from the intent's "layout" extra. When it is "toolbar", MenuClickListener action 0
     * logs with toolbar labels.
     */
    public String layoutSource;

    @Override
    public final void init(Intent intent) {
        readLayout(intent);
        this.adSlot = ((AdRequestManager) ServiceManager.getService(ServiceType.SERVICE_STATE)).obtainAd("BoardThemeModule", "KeyboardSize");
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        // The running service takes no theme after its onCreate, so the board draws through a
        // wrapper of it.
        Context context = new ContextThemeWrapper(BoardManager.getContext(), 0);
        // The wrapper was built with theme resource 0, so the app theme is set here, before any
        // view is inflated from it.
        context.setTheme(R.style.KBAppTheme);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.board_theme_module, relativeLayout);
        this.rootView = inflate;
        View mainMenu = inflate.findViewById(R.id.main_menu);
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        KeyboardSettingsInfo settingsInfo = themeManager.settingsInfo;
        String str = null;
        if (settingsInfo != null) {
            str = settingsInfo.name;
        }
        int menuBgColor;
        // These themes get a fixed translucent white menu background.
        if ("Concise".equals(str) || "Dolomite".equals(str) || "Wind".equals(str)) {
            menuBgColor = 872415231;
        } else {
            // Other themes ask the theme manager for colorMenuBgMask.
            menuBgColor = themeManager.getColor("colorMenuBgMask", 855638016);
        }
        mainMenu.setBackgroundColor(menuBgColor);
        int suggestedColor = themeManager.getColor("colorSuggested", 0);
        this.popContainer = (PopViewGroup) this.rootView.findViewById(R.id.pop_container);
        AppCompatImageView themeButton = (AppCompatImageView) this.rootView.findViewById(R.id.theme_btn);
        AppCompatImageView backButton = (AppCompatImageView) this.rootView.findViewById(R.id.back_btn);
        // Both icons are tinted with the theme's suggested color in MULTIPLY mode.
        themeButton.setColorFilter(suggestedColor, PorterDuff.Mode.MULTIPLY);
        backButton.setColorFilter(suggestedColor, PorterDuff.Mode.MULTIPLY);
        // Back closes this module through ActionClickListener action 0. The theme button opens the
        // downloads screen through MenuClickListener action 0.
        backButton.setOnClickListener(new ActionClickListener(this, 0));
        themeButton.setOnClickListener(new MenuClickListener(this, 0));
        // The divider keeps the suggested color's RGB and forces alpha to 0x33. For example,
        // 0xFF112233 becomes 0x33112233.
        this.rootView.findViewById(R.id.divider).setBackgroundColor((suggestedColor & 0xffffff) | 0x33000000);
        this.titleView = (AppCompatTextView) this.rootView.findViewById(androidx.media.R.id.title);
        this.titleView.setTextColor(suggestedColor);
        this.sizeTip = new KeyboardSizeTip();
        // The tip host wraps the outer RelativeLayout that is returned to the caller.
        this.tipHost = new TipHost(relativeLayout);
        this.tipHost.addTip(0, this.sizeTip);
        this.tipHost.attach(null);
        String string = context.getResources().getString(R.string.edit_tool_bar_theme);
        this.titleView.setText(string);
        // After 100 ms the popup opens with the title, but only if show has set isShowing by then.
        this.rootView.postDelayed(new DelayedPopupRunnable(this, context, string), 100L);
        return relativeLayout;
    }

    /**
     * A null intent leaves layoutSource unchanged. Otherwise the extra, possibly null, is copied
     * to the module, the pop controller and any existing list adapter, so all three agree.
     */
    public final void readLayout(Intent intent) {
        if (intent != null) {
            this.layoutSource = intent.getStringExtra("layout");
            ThemePopController controller = this.popController;
            controller.layoutSource = this.layoutSource;
            ThemeListAdapter listAdapter = controller.listAdapter;
            if (listAdapter != null) {
                listAdapter.layoutSource = this.layoutSource;
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A new intent updates the layout source without rebuilding the view.
        readLayout(intent);
    }

    @Override
    public final void show() {
        super.show();
        this.isShowing = true;
        // With an ad already loaded, the size tip is reset and the slot told to reset its size
        // pipeline before the refresh.
        if (this.adSlot.getAd() != null) {
            this.sizeTip.reset();
            this.adSlot.sendEvent("reset_size_pipeline", null);
        }
        this.sizeTip.refresh();
    }

    @Override
    public final boolean isShown() {
        return this.isShowing;
    }

    @Override
    public final void hide() {
        PopController controller = this.popController;
        // The popup is dismissed only if the container exists. isShowing is cleared either way,
        // which also stops a still-pending delayed popup.
        if (controller != null && this.popContainer != null) {
            controller.dismiss(this.popContainer);
        }
        this.isShowing = false;
    }

    @Override
    public final void release() {
        // tipHost is null when createView never ran.
        TipHost host = this.tipHost;
        if (host != null) {
            host.release();
        }
        if (this.adSlot != null && !TextUtils.isEmpty(this.adSlot.key)) {
            this.adSlot.destroy();
            this.adSlot = null;
        }
    }
}
