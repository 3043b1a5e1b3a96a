package menu;

import android.inputmethodservice.InputMethodService;

import androidx.recyclerview.widget.RecyclerView;

/** A keyboard menu list: its action rows hide the keyboard window, then the list reacts. */
public abstract class BaseThemeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public InputMethodService inputMethodService;

    public void afterActionClick() {
    }
}
