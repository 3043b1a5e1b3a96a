/*
 * Keeps the full list in items and shows only results, which stays empty until a filter publishes.
 * The Filter builds a fresh match list from items in performFiltering, which Android runs off the
 * main thread. publishResults then replaces results on the main thread and rebinds the list. The
 * caller fills selectedKeys, installedKeys and onItemClick, and the adapter reads them at bind and
 * tap time.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;

import language.LanguageItem;

/**
 * The language screen's search results: the languages of items whose name or key holds the
 * query, the selected ones marked; a tap hands the language to onItemClick.
 */
public final class LanguageSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The full list to search; it is never bound directly.
     */
    public final List<LanguageItem> items = new ArrayList<>();
    public final Set<String> selectedKeys = new HashSet<>();
    public final Set<String> installedKeys = new HashSet<>();
    public final List<LanguageItem> results = new ArrayList<>();
    public Consumer<LanguageItem> onItemClick;

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // The query is trimmed and lower-cased with Locale.ROOT and matched as a substring
                // of the name or the key. For example, " EN" becomes "en", which matches the key
                // "en_US". An empty query matches every item, because contains("") is true.
                String text = query.toString().trim().toLowerCase(Locale.ROOT);
                List<LanguageItem> found = new ArrayList<>();
                for (LanguageItem item : items) {
                    if (item.name.toLowerCase(Locale.ROOT).contains(text) || item.key.toLowerCase(Locale.ROOT).contains(text)) {
                        found.add(item);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                filterResults.count = found.size();
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults filterResults) {
                // The previous results are replaced whole and never merged.
                results.clear();
                results.addAll((List<LanguageItem>) filterResults.values);
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // These padding values are raw pixels, not dp.
        row.setPadding(32, 24, 32, 24);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LanguageItem item = results.get(position);
        TextView row = (TextView) holder.itemView;
        // A selected language gets a check mark before its name; an installed one gets the
        // activated state instead.
        row.setText(selectedKeys.contains(item.key) ? "\u2713 " + item.name : item.name);
        row.setActivated(installedKeys.contains(item.key));
        // onItemClick is read only when the row is tapped, so it must be set by then.
        row.setOnClickListener(v -> onItemClick.accept(item));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
