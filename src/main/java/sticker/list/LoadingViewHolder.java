/*
 * Holds the binding of the inflated loading row so the adapter can reach its Lottie animation
 * view. The nested Companion is empty.
 */
package sticker.list;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LottieFrameBinding;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();
    public final LottieFrameBinding binding;

    public static final class Companion {
    }

    public LoadingViewHolder(final LottieFrameBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
