package themeholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LanriDexBinding;

/**
 * The live keyboard preview row of a theme list; ThemeListAdapter builds its binding.
 */
public final class LanriDexViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();

    public final LanriDexBinding binding;

    public static final class Factory {
    }

    public LanriDexViewHolder(LanriDexBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
