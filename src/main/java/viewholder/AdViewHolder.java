package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TryoutCharAdItemBinding;

/** The native ad row of the try-out screen's list. */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final TryoutCharAdItemBinding binding;

    public AdViewHolder(TryoutCharAdItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
