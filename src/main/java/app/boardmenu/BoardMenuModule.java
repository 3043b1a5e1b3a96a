/*
 * Lifecycle of the keyboard's board menu. init records the first menu-open time, creates the
 * controller and obtains a "KeyboardSize" ad slot. createView reuses the cached menu view when its
 * items still match, or builds a new one, and attaches fresh tips over it. show and hide attach or
 * detach the list adapter and flip the global MenuState flag. release frees the tips and the ad
 * slot. show and release use sizeTip and tipHost, which only createView creates.
 */
package app.boardmenu;

import app.util.BoardManager;

import ad.loader.AdRequestManager;
import ad.loader.AdSettings;
import adrequest.AdRequest;
import feature.AppExecutors;
import menu.BoardMenuController;
import menu.BoardMenuView;
import menu.item.MenuItem;
import module.ModuleBase;
import perf.LaunchTimer;
import service.ServiceManager;
import service.ServiceType;
import state.MenuState;
import tiphost.TipHost;
import tips.ConfigMenuTips;
import tips.KeyboardSizeTip;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.util.List;

public final class BoardMenuModule extends ModuleBase {

    /**
     * Obtained in init. It is destroyed and nulled in release only when its key is non-empty.
     */
    public AdRequest adSlot;

    /**
     * Replaced on every createView; show resets and refreshes it.
     */
    public KeyboardSizeTip sizeTip;

    /**
     * Rebuilt on every createView over the menu view, and released in release.
     */
    public TipHost tipHost;

    /**
     * Created in init. It holds the Reference to the current menu view, the item provider and the
     * menu tips.
     */
    public BoardMenuController menuController;

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void init(Intent intent) {
        LaunchTimer timer = LaunchTimer.instance;
        // Only the first open is timed; once the value is nonzero, later inits leave it alone.
        if (timer.menuOpenTime == 0L) {
            timer.menuOpenTime = SystemClock.elapsedRealtime();
        }
        this.menuController = new BoardMenuController();
        // The ad service is fetched under SERVICE_STATE and cast; the slot is requested with the
        // module's name and a "KeyboardSize" tag.
        this.adSlot = ((AdRequestManager) ServiceManager.getService(ServiceType.SERVICE_STATE)).obtainAd("BoardMenuModule", "KeyboardSize");
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        ConfigMenuTips configMenuTips = new ConfigMenuTips();
        BoardMenuController controller = this.menuController;
        // The new menu tips are stored on the controller whether the view is reused or rebuilt.
        controller.menuTips = configMenuTips;
        Context context = BoardManager.getContext();
        Reference<BoardMenuView> viewRef = controller.viewRef;
        BoardMenuView menuView;
        if (viewRef != null && viewRef.get() != null) {
            menuView = (BoardMenuView) controller.viewRef.get();
            // Items are reloaded on every call only to compare against the cached view. If the
            // view is reused, it keeps its old item objects.
            List newItems = controller.itemProvider.loadItems(context);
            List oldItems = menuView.items;
            // The cached view is reused only when its items have the same titles in the same order.
            boolean sameItems = oldItems.size() == newItems.size();
            if (sameItems) {
                int i = 0;
                while (true) {
                    // Example: old titles [A, B] against new [A, C] stop at i = 1 with sameItems
                    // false, so a new view is built. Matching titles run i up to 2 and keep the
                    // cached view.
                    if (i >= oldItems.size()) {
                        break;
                    } else if (!((MenuItem) oldItems.get(i)).getTitle().equals(((MenuItem) newItems.get(i)).getTitle())) {
                        sameItems = false;
                        break;
                    } else {
                        i++;
                    }
                }
            }
            if (!sameItems) {
                menuView = controller.createMenuView(context, viewGroup);
            }
        } else {
            menuView = controller.createMenuView(context, viewGroup);
        }
        // A new size tip and tip host are made even when the view is reused. Both tips are added
        // with the same first argument, 0.
        this.sizeTip = new KeyboardSizeTip();
        TipHost host = new TipHost(menuView);
        this.tipHost = host;
        host.addTip(0, configMenuTips);
        this.tipHost.addTip(0, this.sizeTip);
        this.tipHost.attach(null);
        return menuView;
    }

    @Override
    public final void show() {
        BoardMenuView menuView = this.menuController.viewRef.get();
        if (menuView != null) {
            // Global flag set while the menu is shown; hide clears it.
            MenuState.menuShown = true;
            // The flag is read but its value is not used here.
            "1".equals(AppExecutors.RemoteConfig.instance.getString("menu_login_test", "0"));
            if (menuView.recyclerView != null) {
                menuView.recyclerView.setVisibility(View.VISIBLE);
                // The adapter learns whether ads are enabled before it is reattached, since hide
                // detaches it from the RecyclerView.
                boolean adEnabled = AdSettings.isEnabled();
                BoardMenuView.MenuAdapter adapter = menuView.adapter;
                adapter.adEnabled = adEnabled;
                menuView.recyclerView.setAdapter(adapter);
            }
            if (menuView.placeholderView != null) {
                menuView.placeholderView.setVisibility(View.GONE);
            }
        }
        // With an ad already loaded, the size tip is reset and the slot gets a
        // "reset_size_pipeline" event before the tip refreshes.
        if (this.adSlot.getAd() != null) {
            this.sizeTip.reset();
            this.adSlot.sendEvent("reset_size_pipeline", null);
        }
        this.sizeTip.refresh();
    }

    @Override
    public final boolean isShown() {
        BoardMenuController controller = this.menuController;
        boolean shown = false;
        if (controller != null) {
            Reference<BoardMenuView> viewRef = controller.viewRef;
            View view;
            // The menu counts as shown only while its view still exists and has a parent. A
            // detached cached view counts as hidden.
            if (viewRef != null && (view = viewRef.get()) != null && view.getParent() != null) {
                shown = true;
            }
        }
        return shown;
    }

    @Override
    public final void hide() {
        BoardMenuView menuView;
        BoardMenuController controller = this.menuController;
        Reference<BoardMenuView> viewRef = controller.viewRef;
        if (viewRef != null && (menuView = (BoardMenuView) viewRef.get()) != null) {
            MenuState.menuShown = false;
            // Every item hears onDismiss before the adapter is detached and the view released.
            if (menuView.items != null) {
                for (int i = 0; i < menuView.items.size(); i++) {
                    ((MenuItem) menuView.items.get(i)).onDismiss();
                }
            }
            menuView.recyclerView.setAdapter(null);
            menuView.release();
        }
    }

    @Override
    public final void release() {
        this.tipHost.release();
        // Slots with a null or empty key are left in place rather than destroyed.
        if (this.adSlot != null && !TextUtils.isEmpty(this.adSlot.key)) {
            this.adSlot.destroy();
            this.adSlot = null;
        }
    }
}
