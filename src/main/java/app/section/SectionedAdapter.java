package app.section;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of sections, each a header row followed by its items. A row's packed position holds its
 * section in the high 32 bits and its item in the low 32 bits; a header row holds -1 and its
 * section.
 */
public abstract class SectionedAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Told of the list's events by its fragment. */
    public interface Listener {
    }

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public long getPackedPosition(int position) {
        for (int section = 0; section < getSectionCount(); section++) {
            if (position == 0) {
                return ((long) RecyclerView.NO_POSITION << 32) | section;
            }
            position--;
            if (position < getItemCount(section)) {
                return ((long) section << 32) | position;
            }
            position -= getItemCount(section);
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += 1 + getItemCount(section);
        }
        return count;
    }
}
