/*
 * Sets grid cell widths for the sectioned sticker grid: a row whose packed position has a group
 * half of NO_POSITION fills the whole row, and every other row takes one span.
 */
package app.sticker;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final StickerGridFragment fragment;
    public final GridLayoutManager manager;

    public HeaderSpanSizeLookup(StickerGridFragment fragment, GridLayoutManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public final int getSpanSize(int position) {
        // The section adapter packs each adapter position into a long whose high 32 bits are read
        // here as the group.
        long packedItem = fragment.sectionAdapter.getPackedPosition(position);
        // A packed position whose high 32 bits are -1 spans the whole row.
        int group = (int) (packedItem >>> 32);
        // For example, with 4 columns, a packed value whose high half is 2 gives 1 span, while a
        // high half of -1 gives 4.
        return group == RecyclerView.NO_POSITION ? manager.getSpanCount() : 1;
    }
}
