/*
 * Holds the fun panel grid as a RecyclerView whose nested Adapter builds its cells in code. A
 * subclass fills items and reports each position's data type. That type picks a TextView or an
 * ImageView cell. Binding then sets the cell's text or loads its data with Glide, and tags the
 * cell with its position for the adapter's click handlers.
 */
package com.bralerix.inputmethod.keyboard.ui.view.fun.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunItemModel;

import java.util.ArrayList;
import java.util.List;

import app.util.DisplayUtils;

/** The content grid of the keyboard's fun panel. */
public class KikaRecyclerView extends RecyclerView {
    public KikaRecyclerView(Context context) {
        super(context);
    }

    /**
     * Shows fun items of two kinds: DATA_IMAGE (an image URL, a sticker) and DATA_TEXT. Each cell's
     * tag is its position; an adapter that is a click or long-click listener gets the cells' taps.
     */
    public abstract static class Adapter<T extends FunItemModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int DATA_IMAGE = 1;
        public static final int DATA_TEXT = 2;

        public final List<T> items = new ArrayList<>();

        /**
         * Subclasses return DATA_TEXT or DATA_IMAGE, and any value other than DATA_TEXT gets an
         * ImageView cell.
         */
        public abstract int getItemDataType(int position);

        @Override
        public int getItemViewType(int position) {
            return getItemDataType(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View cell = viewType == DATA_TEXT ? new TextView(context) : new ImageView(context);
            // Every cell is a fixed 64 dp tall and as wide as its slot.
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp(context, 64f)));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View cell = holder.itemView;
            Object data = items.get(position).data;
            // Branches on the cell's class, which follows the view type. Text goes through
            // String.valueOf, so null data shows as the text "null".
            if (cell instanceof TextView) {
                ((TextView) cell).setText(String.valueOf(data));
            } else {
                Glide.with(cell.getContext()).load(data).into((ImageView) cell);
            }
            // The tag is the position at bind time, and click handlers read it to find the item.
            cell.setTag(position);
            // The listeners are set on each bind only if the adapter itself implements the
            // interface, so a subclass that implements neither leaves its cells without taps.
            if (this instanceof View.OnClickListener) {
                cell.setOnClickListener((View.OnClickListener) this);
            }
            if (this instanceof View.OnLongClickListener) {
                cell.setOnLongClickListener((View.OnLongClickListener) this);
            }
        }
    }
}
