/*
 * Grid span rule: position 2 takes headerSpan spans and every other position takes one, so with
 * headerSpan 3 the item at index 2 fills a three-span row.
 */
package ui.promo;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int headerSpan;

    public HeaderSpanSizeLookup(int headerSpan) {
        this.headerSpan = headerSpan;
    }

    @Override
    public final int getSpanSize(int position) {
        return position == 2 ? this.headerSpan : 1;
    }
}
