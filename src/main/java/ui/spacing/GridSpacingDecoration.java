/*
 * Sets per-cell offsets so that horizontal spacing splits evenly across grid columns. The column
 * is the adapter position modulo spanCount, which is 5, and the constructor turns includeEdge on.
 */
package ui.spacing;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public boolean includeEdge;
    public int spacing;
    public int spanCount = 5;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
        includeEdge = true;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        int spanCount = childAdapterPosition % this.spanCount;
        if (this.includeEdge) {
            int spacing = this.spacing;
            // Edge mode with spacing 10: column 0 gets left 10 and right 2, column 4 gets left 2
            // and right 10, and neighbouring inner offsets add to 10, as in 2 + 8.
            rect.left = spacing - ((spanCount * spacing) / this.spanCount);
            rect.right = ((spanCount + 1) * spacing) / this.spanCount;
            rect.bottom = spacing;
            return;
        }
        // Without edges, the outer columns get 0 at the grid border and no bottom offset is set.
        int spacing2 = this.spacing;
        rect.left = (spanCount * spacing2) / this.spanCount;
        rect.right = spacing2 - (((spanCount + 1) * spacing2) / this.spanCount);
    }
}
