/*
 * Binds each item to a single TextView row. A ZalleRioItem row shows its font's preview text and
 * applies that font when tapped. Every other item is treated as a ZalleRioActionItem and shows its
 * icon and background; a tap opens MainActivity with the COOLFONTS extra set to true. The abstract
 * log methods are called from those two taps, so each subclass decides what gets recorded.
 */
package fontadapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.Item;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.simple.chat.R;

import java.util.List;

import app.zallerio.binding.ZalleRioManager;

/**
 * A keyboard cool font list: a font row applies that font, an action row (add or "more") opens the
 * cool font store. Subclasses log both.
 */
public abstract class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Item> items;
    public final String tag;

    public FontAdapter(List<Item> items, String tag) {
        this.items = items;
        this.tag = tag;
    }

    public abstract void logActionEvent();

    public abstract void logItemClick(ZalleRioResouce resouce);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // layout's root must be a TextView, since onBindViewHolder casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stickers_store_text_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        Item item = items.get(position);
        // Rows are recycled between kinds, so each branch clears what the other sets: a font row
        // removes any compound icon, and an action row clears the text.
        if (item instanceof ZalleRioItem) {
            ZalleRioResouce font = ((ZalleRioItem) item).resource;
            view.setText(font.getPreview());
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            view.setOnClickListener(v -> {
                // The font is applied first and the click is logged after.
                ZalleRioManager.getInstance().applyFont(font);
                logItemClick(font);
            });
        } else {
            // Any item that is not a ZalleRioItem must be a ZalleRioActionItem, or this cast
            // throws ClassCastException.
            ZalleRioActionItem action = (ZalleRioActionItem) item;
            view.setText(null);
            view.setBackgroundResource(action.backgroundRes);
            view.setCompoundDrawablesWithIntrinsicBounds(action.iconRes, 0, 0, 0);
            view.setOnClickListener(v -> {
                logActionEvent();
                Intent intent = MainActivity.IntentLauncher.createIntent(v.getContext()).putExtra("COOLFONTS", true);
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
                // activity.
                v.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
