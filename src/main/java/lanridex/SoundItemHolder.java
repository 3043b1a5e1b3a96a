/*
 * Holds the four views of one sound list cell, each looked up by id once when the holder is built,
 * so binding code can set icon, name, selection frame and spinner without searching the cell
 * again.
 */
package lanridex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

/** One cell of the creator's sound list: icon, name, selection frame and download spinner. */
public final class SoundItemHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView name;
    public final View selected;
    public final View progress;

    /**
     * Each lookup gives null if the inflated cell lacks that id; because the fields are final, a
     * holder keeps the views of the cell it was made with.
     */
    public SoundItemHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_sound_icon);
        name = itemView.findViewById(R.id.tv_sound_name);
        selected = itemView.findViewById(R.id.v_sound_selected);
        progress = itemView.findViewById(R.id.pb_sound_loading);
    }
}
