/*
 * Gives a grid each item's span, read from a copy of the item models taken at construction, so
 * later changes to the passed list are not seen.
 */
package funlist;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunItemModel;

import java.util.ArrayList;
import java.util.List;

public final class FunSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ArrayList<FunItemModel> models;

    public FunSpanSizeLookup(List<FunItemModel> itemModels) {
        this.models = new ArrayList<>(itemModels);
    }

    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        // A position past the copy, such as 5 with three models, gets span 0.
        if (position >= this.models.size()) {
            return 0;
        }
        return this.models.get(position).getSpan();
    }
}
