/*
 * Binds the custom-theme row through BaseThemeAdapter and turns its apply and add clicks into
 * "apply_diy" and "add_diy" click events via ThemeMenuHolder.reportClick. The chosen theme itself
 * is not used.
 */
package app.theme.menu;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import theme.KeyboardSettingsInfo;
import adapter.BaseThemeAdapter;

public final class DiyThemeAdapter extends BaseThemeAdapter {
    public final ThemeMenuHolder holder;

    public DiyThemeAdapter(ThemeMenuHolder holder, List list, LatinIME ime) {
        super(list, ime);
        this.holder = holder;
    }

    @Override
    public final void onApplyClick(KeyboardSettingsInfo info) {
        ThemeMenuHolder.reportClick(this.holder, "apply_diy");
    }

    @Override
    public final void onAddClick() {
        ThemeMenuHolder.reportClick(this.holder, "add_diy");
    }
}
