/*
 * Caches the preview text, action background, action icon and selection icon views of a theme item
 * for RecyclerView binding.
 */
package ui.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView actionBg;
    public final ImageView actionIcon;
    public final TextView previewText;
    public final ImageView selectIcon;

    /**
     * Each lookup runs once per holder. A missing id leaves its field null, and a view of another
     * type under that id fails the cast with ClassCastException.
     */
    public ThemeViewHolder(@NonNull View itemView) {
        super(itemView);
        this.previewText = (TextView) itemView.findViewById(R.id.tvPreview);
        this.actionBg = (ImageView) itemView.findViewById(R.id.ivActionBg);
        this.actionIcon = (ImageView) itemView.findViewById(R.id.ivAction);
        this.selectIcon = (ImageView) itemView.findViewById(R.id.ivSelect);
    }
}
