/*
 * Assigns grid spans by item type: a ThemePageItem occupies one of the two columns and any other
 * item spans both.
 */
package app.garvorix;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.ThemePageItem;

public final class ThemePageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ThemeHomeFragment fragment;

    public ThemePageSpanSizeLookup(ThemeHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        return fragment.adapter.items.get(position) instanceof ThemePageItem ? 1 : 2;
    }
}
