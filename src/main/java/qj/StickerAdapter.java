/*
 * Shows a list of image URLs in square ImageView cells, each loaded by Glide on bind; stickers is
 * filled directly, so callers must notify the adapter of changes.
 */
package qj;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** The stickers of one pack in a grid: each image url in a square cell. */
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<String> stickers = new ArrayList<>();

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // This is 72 dp in pixels; at density 2.0 each cell is 144 px square.
        int size = Math.round(72 * parent.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Loading into a reused ImageView replaces its earlier Glide request, so a recycled cell
        // shows no stale image.
        Glide.with(holder.itemView).load(stickers.get(position)).into((ImageView) holder.itemView);
    }
}
