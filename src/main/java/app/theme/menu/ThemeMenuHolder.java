/*
 * Builds the theme section of the keyboard menu: three horizontal rows for custom, own and online
 * themes. Each row has an adapter that shares one of this holder's item lists. refreshItems
 * rebuilds the custom and own lists from ThemeManager and notifies their adapters. It runs at
 * construction and on every onThemeChanged callback once the holder has registered itself. The
 * adapters send card clicks back through reportClick, which logs them under this holder's source.
 */
package app.theme.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.applovin.exoplayer2.a.TabTitlesOrRefreshTask;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.event.app.EventLogger;
import com.bralerix.menu.model.ActionItem;
import com.bralerix.menu.model.KeyboardThemeItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import theme.KeyboardSettingsInfo;
import theme.ThemeManager;
import theme.ThemeEvents.ThemeListener;
import defaulttheme.DefaultTheme;
import adapter.BaseThemeAdapter;
import app.holder.BaseViewHolder;

public final class ThemeMenuHolder extends BaseViewHolder implements ThemeListener {
    /**
     * Runnable built once and reused as the action of the leading add card in the own-themes list
     * on every refresh.
     */
    public final androidx.lifecycle.OpenStoreRunnable addCardAction;
    public DiyThemeAdapter diyAdapter;
    public MyThemeAdapter myAdapter;
    public OnlineThemeAdapter onlineAdapter;
    /**
     * The item lists are handed to the adapters by reference, so refreshItems clears and refills
     * them in place before notifying. Replacing a list object would detach it from its adapter.
     */
    public final ArrayList menuItems = new ArrayList();
    public final ArrayList myThemeItems = new ArrayList();
    public final ArrayList onlineItems = new ArrayList();
    public Context context;
    public LatinIME ime;

    /**
     * Event origin passed as the first argument of every click event. When it equals "toolbar",
     * reportClick drops the "theme_recom" event.
     */
    public String source;

    public ThemeMenuHolder(Context context, View itemView, LatinIME konstructionMinisterium) {
        super(itemView);
        this.context = context;
        this.ime = konstructionMinisterium;
        ThemeManager themeManager = ThemeManager.Holder.instance;
        // Uses the same theme key and 0 default as the layout menu, applied to the three section
        // titles.
        int suggestedColor = themeManager.getInt("colorSuggested", 0);
        TextView customThemeText = itemView.findViewById(R.id.customThemeTV);
        TextView myThemeText = itemView.findViewById(R.id.myThemeTV);
        TextView onlineThemeText = itemView.findViewById(R.id.onlineThemeTV);
        myThemeText.setTextColor(suggestedColor);
        customThemeText.setTextColor(suggestedColor);
        onlineThemeText.setTextColor(suggestedColor);
        this.addCardAction = new androidx.lifecycle.OpenStoreRunnable(this, 4);
        androidx.core.widget.UiTaskRunnable storeCardAction = new androidx.core.widget.UiTaskRunnable(this, 7);
        // The online row gets only this single action card, added once here. refreshItems never
        // touches onlineItems.
        onlineItems.add(new ActionItem(com.ikeyboard.theme.simple.chat.R.drawable.img_card_bg, false,
                                      com.ikeyboard.theme.simple.chat.R.drawable.ic_store, storeCardAction));
        RecyclerView customRecycler = itemView.findViewById(R.id.customizedThemesRV);
        diyAdapter = new DiyThemeAdapter(this, menuItems, konstructionMinisterium);
        setupRecycler(customRecycler, diyAdapter);
        RecyclerView myRecycler = itemView.findViewById(R.id.myThemesRV);
        myAdapter = new MyThemeAdapter(this, myThemeItems, konstructionMinisterium);
        setupRecycler(myRecycler, myAdapter);
        RecyclerView onlineRecycler = itemView.findViewById(R.id.onlineThemesRV);
        onlineAdapter = new OnlineThemeAdapter(this, onlineItems, konstructionMinisterium);
        setupRecycler(onlineRecycler, onlineAdapter);
        // Runs ThemePacksRefreshTask in WorkMan's IO mode and passes the result to a callback in
        // UI mode.
        WorkMan.getInstance().obtain(Void.class).next(WorkMode.IO(), com.applovin.exoplayer2.e.f.ThemePacksRefreshTask.INSTANCE)
                .submit(WorkMode.UI(), new TabTitlesOrRefreshTask(this, 3));
        // Must follow adapter creation, because refreshItems calls notifyDataSetChanged on
        // diyAdapter and myAdapter.
        refreshItems();
        // Registered before loadThemes, so that if the load reports a theme change, onThemeChanged
        // refills the lists.
        themeManager.register(this);
        themeManager.loadThemes(null);
    }

    /**
     * Each row scrolls horizontally, not reversed, and gets its own ScrollListener.
     */
    public final void setupRecycler(RecyclerView recycler, BaseThemeAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new ScrollListener());
    }

    // Each list shows at most 10 themes, followed by a "more" item once the limit is reached.
    public final void refreshItems() {
        ThemeManager themeManager = ThemeManager.Holder.instance;
        ArrayList diyThemes = themeManager.customThemes;
        int diyCount = 0;
        // The custom list always starts with the create card, so it has one item even when there
        // are no custom themes.
        menuItems.clear();
        menuItems.add(new ActionItem(com.ikeyboard.theme.simple.chat.R.color.accent_color, true,
                                      com.ikeyboard.theme.simple.chat.R.drawable.ic_customize, new androidx.appcompat.widget.OpenThemeCreatorRunnable(this, 4)));
        Iterator diyIter = diyThemes.iterator();
        while (diyIter.hasNext()) {
            KeyboardSettingsInfo theme = (KeyboardSettingsInfo)diyIter.next();
            // The loop walks every theme but adds only the first ten. For example, 12 custom
            // themes give the create card, ten theme cards and the more card: 12 items in all.
            if (diyCount < 10) {
                menuItems.add(new KeyboardThemeItem(theme));
                diyCount++;
            }
        }
        // Exactly ten themes also add the more card, since the count cannot tell ten from more
        // than ten.
        if (diyCount >= 10) {
            menuItems.add(new ActionItem(com.ikeyboard.theme.simple.chat.R.drawable.img_card_bg, false,
                                            com.ikeyboard.theme.simple.chat.R.drawable.ic_kb_menu_more,
                                            new androidx.activity.ThemeMenuAction(this, 7)));
        }
        diyAdapter.notifyDataSetChanged();
        ThemeManager themeManager2 = ThemeManager.Holder.instance;
        ArrayList local = themeManager2.localThemes;
        ArrayList downloaded = themeManager2.downloadedThemes;
        List<DefaultTheme> defaultThemes = themeManager2.getDefaultThemes();
        // One counter is shared by local, downloaded and default themes, so the ten slots fill in
        // that order. For example, 4 local, 5 downloaded and 3 default themes give 4 + 5 + 1 theme
        // cards, followed by the more card.
        int myCount = 0;
        myThemeItems.clear();
        // The add card comes first, so the own list has at least one item.
        myThemeItems.add(new ActionItem(com.ikeyboard.theme.simple.chat.R.drawable.img_card_bg, false,
                                            com.ikeyboard.theme.simple.chat.R.drawable.ic_kb_menu_add, addCardAction));
        Iterator myIter = local.iterator();
        while (myIter.hasNext()) {
            KeyboardSettingsInfo theme1 = (KeyboardSettingsInfo)myIter.next();
            if (myCount < 10) {
                myThemeItems.add(new KeyboardThemeItem(theme1));
                myCount++;
            }
        }
        Iterator downloadedIter = downloaded.iterator();
        while (downloadedIter.hasNext()) {
            KeyboardSettingsInfo theme2 = (KeyboardSettingsInfo)downloadedIter.next();
            if (myCount < 10) {
                myThemeItems.add(new KeyboardThemeItem(theme2));
                myCount++;
            }
        }
        Iterator defaultIter = defaultThemes.iterator();
        while (defaultIter.hasNext()) {
            KeyboardSettingsInfo theme3 = (KeyboardSettingsInfo)defaultIter.next();
            if (myCount < 10) {
                myThemeItems.add(new KeyboardThemeItem(theme3));
                myCount++;
            }
        }
        if (myCount >= 10) {
            myThemeItems.add(new ActionItem(com.ikeyboard.theme.simple.chat.R.drawable.img_card_bg, false,
                                                com.ikeyboard.theme.simple.chat.R.drawable.ic_kb_menu_more,
                                                new tasks.ScrollRunnable(this, 4)));
        }
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onThemeChanged() {
        refreshItems();
    }

    /**
     * Static helper used by all three adapters. It logs actionName as a click event with no
     * parameters, except that nothing is logged for "theme_recom" when the source is "toolbar".
     */
    public static void reportClick(ThemeMenuHolder holder, String actionName) {
        if ("toolbar".equals(holder.source) && "theme_recom".equals(actionName)) {

        } else {
            EventLogger.logEvent(holder.source, actionName, "click", null);
        }
    }
}
