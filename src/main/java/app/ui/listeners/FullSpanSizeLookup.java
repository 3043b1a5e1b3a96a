/*
 * Span lookup that gives every position exactly one span, so a grid of N spans lays out N items
 * per row.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FullSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public final int getSpanSize(int position) {
        return 1;
    }
}
