package tryout.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.TryoutCharTitleItemBinding;

/** The time and title row of the try-out screen's list. */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TryoutCharTitleItemBinding binding;

    public TitleViewHolder(TryoutCharTitleItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
