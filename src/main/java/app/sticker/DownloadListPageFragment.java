/*
 * Lists items that a subclass supplies, one titleOf per row in a one-column RecyclerView, with an
 * empty-state text when there are none. The list is reread through loadItems on every onResume and
 * after each delete. onVisibilityChanged switches edit mode; in edit mode each row shows a delete
 * button that calls the subclass's delete and then reloads. The inner adapter reads items and
 * editing straight from the fragment.
 */
package app.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.BaseTrackFragment;

/**
 * A page of my downloads listing what was downloaded or made, one title a row; in edit mode each
 * row shows a delete button. Subclasses load, name and delete the items.
 */
public abstract class DownloadListPageFragment<T> extends BaseTrackFragment {
    public final List<T> items = new ArrayList<>();
    public boolean editing;
    private final RowAdapter adapter = new RowAdapter();
    private TextView emptyText;

    protected abstract List<T> loadItems();

    protected abstract String titleOf(T item);

    protected abstract void delete(T item);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stickers_store_page, container, false);
        RecyclerView list = view.findViewById(R.id.contentContainer);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        emptyText = view.findViewById(R.id.empty_title);
        // The empty text is set once here; reload only toggles its visibility.
        emptyText.setText(R.string.empty_data);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up items added or removed while the page was away.
        reload();
    }

    public void reload() {
        items.clear();
        items.addAll(loadItems());
        adapter.notifyDataSetChanged();
        // emptyText is null until onCreateView has run, so reload can be called earlier without
        // touching views.
        if (emptyText != null) {
            emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onVisibilityChanged(boolean edit) {
        // The flag only takes effect as rows are rebound, hence the full redraw.
        editing = edit;
        adapter.notifyDataSetChanged();
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass holds the row
            // view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.stickers_my_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            T item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(titleOf(item));
            View delete = holder.itemView.findViewById(R.id.ivDelete);
            delete.setVisibility(editing ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(v -> {
                // item is the one bound to this row; afterwards the whole list is reread rather
                // than one row being removed.
                delete(item);
                reload();
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
