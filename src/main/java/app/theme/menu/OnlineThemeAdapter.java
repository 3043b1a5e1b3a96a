/*
 * Adapter for the online themes row. Recommend clicks log "theme_recom" and add clicks log
 * "theme_more" through ThemeMenuHolder.reportClick, which drops the recommend event when the
 * source is "toolbar".
 */
package app.theme.menu;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import adapter.BaseThemeAdapter;

public final class OnlineThemeAdapter extends BaseThemeAdapter {
    public final ThemeMenuHolder holder;

    public OnlineThemeAdapter(ThemeMenuHolder holder, List list, LatinIME ime) {
        super(list, ime);
        this.holder = holder;
    }

    @Override
    public final void onRecommendClick() {
        ThemeMenuHolder.reportClick(this.holder, "theme_recom");
    }

    @Override
    public final void onAddClick() {
        ThemeMenuHolder.reportClick(this.holder, "theme_more");
    }
}
