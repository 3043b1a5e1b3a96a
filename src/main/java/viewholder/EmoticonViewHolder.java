/*
 * Caches the four child views of one list row (preview image, title, add button and delete image),
 * looked up once when the holder is built, so the adapter can fill them without searching the view
 * tree again.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

/** A text face row: preview, title, Add button and (on my downloads) delete button. */
public class EmoticonViewHolder extends RecyclerView.ViewHolder {
    public final ImageView ivPreview;
    public final TextView tvTitle;
    public final TextView btnAdd;
    public final ImageView ivDelete;

    public EmoticonViewHolder(View view) {
        super(view);
        ivPreview = view.findViewById(R.id.ivPreview);
        tvTitle = view.findViewById(R.id.tvTitle);
        btnAdd = view.findViewById(R.id.btnAdd);
        // findViewById returns null when the inflated layout has no view with this id, so code
        // using ivDelete has to allow for a row layout without it.
        ivDelete = view.findViewById(R.id.ivDelete);
    }
}
