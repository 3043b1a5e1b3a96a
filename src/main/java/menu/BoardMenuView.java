package menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import menu.item.MenuItem;

/**
 * The keyboard menu board: a grid of the menu items, and a placeholder shown until the grid gets
 * its adapter.
 */
public final class BoardMenuView extends FrameLayout {
    public List<MenuItem> items;
    public RecyclerView recyclerView;
    public final MenuAdapter adapter;
    public View placeholderView;

    public BoardMenuView(Context context, List<MenuItem> items) {
        super(context);
        this.items = items;
        this.adapter = new MenuAdapter(items);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setVisibility(View.GONE);
        placeholderView = new View(context);
        addView(recyclerView, new LayoutParams(-1, -1));
        addView(placeholderView, new LayoutParams(-1, -1));
    }

    /** Takes the grid down when the board is hidden; show builds it again. */
    public void release() {
        recyclerView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
    }

    /** One title per item; a tap runs the item. */
    public static final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<MenuItem> items;
        /** Whether the menu may show an ad row; set on every show from AdSettings. */
        public boolean adEnabled;

        public MenuAdapter(List<MenuItem> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setPadding(16, 24, 16, 24);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuItem item = items.get(position);
            ((TextView) holder.itemView).setText(item.getTitle());
            holder.itemView.setOnClickListener(v -> item.onClick());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
