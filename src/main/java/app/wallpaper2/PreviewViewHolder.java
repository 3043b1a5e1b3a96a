/*
 * Holder for the wallpaper preview row: the binding's root becomes the item view, and
 * WallpaperPreviewAdapter runs retryCallback, after a null check, when the row's title text is
 * tapped. The nested Companion is empty and is reached through the static factory field.
 */
package app.wallpaper2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerHeaderBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public static final PreviewViewHolder.Companion factory = new PreviewViewHolder.Companion();
    public final RecyclerHeaderBinding binding;
    public final Function0<Unit> retryCallback;

    public PreviewViewHolder(RecyclerHeaderBinding binding, Function0<Unit> retryCallback) {
        super(binding.root);
        this.binding = binding;
        this.retryCallback = retryCallback;
    }

    public static final class Companion {
    }
}
