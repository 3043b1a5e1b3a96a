/*
 * Sets tile widths in the two-column theme grid. View type 1 takes one column, so two such tiles
 * share a row. Every other type spans both columns, and so does any position while the adapter is
 * null.
 */
package app.foryou;

import androidx.recyclerview.widget.GridLayoutManager;

import app.store.ThemeAdapter;

public final class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ForyouThemeFragment fragment;

    @Override
            public final int getSpanSize(int i) {
            ThemeAdapter themeAdapter = this.fragment.adapter;
            Integer type = themeAdapter != null ? Integer.valueOf(themeAdapter.getItemViewType(i)) : null;
            return (type != null && type.intValue() == 1) ? 1 : 2;
        }

    public ThemeSpanSizeLookup(ForyouThemeFragment foryouThemeFragment) {
        this.fragment = foryouThemeFragment;
    }
}
