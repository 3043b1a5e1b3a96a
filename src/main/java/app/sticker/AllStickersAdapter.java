/*
 * Shows the store's sticker packs in a RecyclerView, one row per entry in groups, and draws each
 * row's button from installedKeys. The host fills groups through addGroups and clearGroups. It
 * keeps installedKeys in step through setAddedGroups, markAdded and removeGroup, and each of those
 * three redraws the list. Row and button clicks go to the StickerActionListener.
 */
package app.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2.StickerGroup;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.listeners.StickerActionListener;

/**
 * The old sticker store's list of packs: icon, name and Add (or Added, for a pack in
 * installedKeys). A row opens the pack's detail; Add adds the pack.
 */
public final class AllStickersAdapter extends RecyclerView.Adapter<AllStickersAdapter.ItemHolder> {
    public interface ItemListener {
    }

    public final Context context;
    public final StickerActionListener listener;
    public final List<StickerGroup> groups = new ArrayList<>();
    /**
     * Keys of packs already added. Packs are matched by key, so two entries with the same key
     * always show the same state.
     */
    public final Set<String> installedKeys = new HashSet<>();
    public boolean hasMore;

    public AllStickersAdapter(Context context, StickerActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public int getDataCount() {
        return groups.size();
    }

    public void clearGroups() {
        groups.clear();
        notifyDataSetChanged();
    }

    public void addGroups(List<StickerGroup> list) {
        groups.addAll(list);
    }

    /** The packs already added: their rows show Added. */
    public void setAddedGroups(List<StickerGroup> added) {
        // The set is rebuilt from scratch, so any key missing from added goes back to showing Add.
        installedKeys.clear();
        for (StickerGroup group : added) {
            installedKeys.add(group.key);
        }
        notifyDataSetChanged();
    }

    public void markAdded(StickerGroup group) {
        installedKeys.add(group.key);
        notifyDataSetChanged();
    }

    public void removeGroup(StickerGroup group) {
        // Only the key is dropped: the pack stays in groups and its row returns to Add.
        installedKeys.remove(group.key);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sticker2_store_group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        StickerGroup group = groups.get(position);
        // Read at bind time, so after markAdded or removeGroup redraws the list, each row picks up
        // its new state.
        boolean installed = installedKeys.contains(group.key);
        holder.name.setText(group.name);
        Glide.with(context).load(group.icon).into(holder.icon);
        holder.add.setText(installed ? R.string.sticker2_added : R.string.sticker2_add);
        // An Added row gets no click listener, so its button does nothing. An Add tap first asks
        // the listener to add the pack, then reports the pack as clicked.
        holder.add.setOnClickListener(installed ? null : v -> {
            listener.addStickerGroup(group, false);
            listener.onStickerClicked(group);
        });
        // The row tells the detail whether the pack was installed when this row was last bound.
        holder.itemView.setOnClickListener(v -> listener.openZalteLin(group, installed));
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView add;

        public ItemHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.group_icon);
            name = view.findViewById(R.id.group_name);
            add = view.findViewById(R.id.group_add);
        }
    }
}
