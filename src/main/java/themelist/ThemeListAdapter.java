package themelist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.simple.chat.R;

import app.theme.menu.ThemeMenuHolder;

/**
 * The list of the theme pop on the keyboard's theme board: one ThemeMenuHolder row with the DIY,
 * own and online themes. layoutSource is where the board was opened from; the row logs its taps
 * under it.
 */
public final class ThemeListAdapter extends RecyclerView.Adapter<ThemeMenuHolder> {
    public String layoutSource;

    @NonNull
    @Override
    public ThemeMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeMenuHolder(parent.getContext(),
                LayoutInflater.from(parent.getContext()).inflate(R.layout.keyboard_theme_menu, parent, false), LatinIME.instance);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeMenuHolder holder, int position) {
        holder.source = layoutSource;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
