package app.sticker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.model.Sticker2.StickerGroup;
import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;
import java.util.List;

import app.manager.StickerManager;
import app.ui.listeners.BaseTrackFragment;

/**
 * The sticker page of my downloads: the packs added to the keyboard. In edit mode each pack shows
 * a delete button, which removes it from the keyboard's sticker store.
 */
public class StickerFragment extends BaseTrackFragment {
    public final List<StickerGroup> groups = new ArrayList<>();
    public boolean editing;
    private final PackAdapter adapter = new PackAdapter();
    private TextView emptyText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stickers_store_page, container, false);
        RecyclerView list = view.findViewById(R.id.contentContainer);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        emptyText = view.findViewById(R.id.empty_title);
        emptyText.setText(R.string.empty_data);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    public void reload() {
        groups.clear();
        groups.addAll(StickerManager.getInstance().getAddedStickers(requireContext()));
        adapter.notifyDataSetChanged();
        if (emptyText != null) {
            emptyText.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onVisibilityChanged(boolean edit) {
        editing = edit;
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getPageName() {
        return "download_sticker";
    }

    private void delete(StickerGroup group) {
        if (StickerManager.getInstance().remove(requireContext(), group.key)) {
            Intent intent = new Intent("com.ikeyboard.theme.simple.chat.sticker_removed");
            intent.putExtra("group", group);
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
        }
        reload();
    }

    private final class PackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stickers_my_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            StickerGroup group = groups.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(group.name);
            View delete = holder.itemView.findViewById(R.id.ivDelete);
            delete.setVisibility(editing ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(v -> delete(group));
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }
}
