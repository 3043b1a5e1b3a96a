/*
 * Holds one row view of a RecyclerView and looks up its tvEmoticon text view once, when the holder
 * is built, so binding code can set its text directly.
 */
package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

/** One text face of the detail list. */
public class EmoticonTextViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvEmoticon;

    public EmoticonTextViewHolder(View view) {
        super(view);
        tvEmoticon = view.findViewById(R.id.tvEmoticon);
    }
}
