/*
 * Row holder for the settings list. It keeps the IconLabelBinding and uses the binding's root
 * layout as the item view; its companion object holds nothing.
 */
package settingsmenu;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.IconLabelBinding;

public final class SettingsViewHolder extends RecyclerView.ViewHolder {

    public static final ViewHolderCompanion ViewHolderCompanion = new ViewHolderCompanion();
    public final IconLabelBinding binding;

    public SettingsViewHolder(IconLabelBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }

    public static final class ViewHolderCompanion {
    }
}
