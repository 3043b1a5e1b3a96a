/*
 * Sends clicks and long clicks on fun-item views to the listener held by the item at the clicked
 * position, and reports each item's dataType.
 */
package sylatec;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.ui.model.fun.FunItemModel;
import com.bralerix.inputmethod.keyboard.ui.view.fun.content.KikaRecyclerView;

public final class FunItemAdapter extends KikaRecyclerView.Adapter<FunItemModel> implements View.OnClickListener, View.OnLongClickListener {

    @Override
    public void onClick(View v) {
        // The view's tag must hold its position as an Integer; positions past the end of items,
        // and items without a listener, are ignored.
        int position = (Integer) v.getTag();
        if (items != null && position < items.size() && items.get(position).getOnClickListener() != null) {
            items.get(position).getOnClickListener().onItemClick(v, position, items.get(position));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = (Integer) v.getTag();
        if (items != null && position < items.size() && items.get(position).getOnClickListener() != null) {
            // Returning the listener's result lets it decide whether the long click is consumed;
            // otherwise false leaves the event unconsumed.
            return items.get(position).getOnClickListener().onItemLongClick(v, position, items.get(position));
        }
        return false;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemDataType(int position) {
        return items.get(position).dataType;
    }
}
