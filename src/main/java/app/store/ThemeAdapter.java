/*
 * Binds a flat list of store items to tiles inflated from one layout, each tile showing a name and
 * a cover image that Glide loads from the item's URL. Items are held as plain Objects, and only
 * ForyouThumb entries are filled in. The loading and footerVisible flags are only stored here and
 * do not change what this adapter binds.
 */
package app.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.store.foryou.model.ForyouThumb;

import java.util.ArrayList;

/**
 * Theme tiles of a store list (view type 1, one grid span each). {@code loading} tells that more
 * pages may follow; {@code footerVisible} is kept for the pages that hide a footer.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.TileHolder> {
    /**
     * Callers fill this list directly and must then call one of the adapter's notify methods,
     * since the adapter keeps no copy of its own.
     */
    public final ArrayList<Object> themes = new ArrayList<>();
    public boolean loading;
    public boolean footerVisible;
    private final Context context;

    public ThemeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_item_no_title, parent, false));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        Object item = themes.get(position);
        // Items of any other type leave the tile unbound.
        if (item instanceof ForyouThumb) {
            ForyouThumb thumb = (ForyouThumb) item;
            holder.title.setText(thumb.name);
            // Glide is tied to the adapter's context, so the load follows that context's
            // lifecycle.
            Glide.with(context).load(thumb.imageUrl).into(holder.cover);
        }
    }

    public static final class TileHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        TileHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.themeCover);
            title = view.findViewById(R.id.themeTitle);
        }
    }
}
