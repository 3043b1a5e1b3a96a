/*
 * Holds the binding of an inflated ad row so the adapter can reach its card container. The nested
 * Companion is empty and holds no state.
 */
package sticker.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FrameCardBinding;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();
    public final FrameCardBinding binding;

    public static final class Companion {
    }

    public AdViewHolder(final FrameCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
