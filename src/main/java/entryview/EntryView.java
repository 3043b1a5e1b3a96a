package entryview;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The view of one keyboard toolbar entry. findViewHolder finds a child view by id; rootView is
 * the entry's own view.
 */
public class EntryView extends RelativeLayout {
    public View rootView;

    public EntryView(Context context) {
        super(context);
        this.rootView = this;
    }

    public ViewHolder findViewHolder(int id) {
        return new ViewHolder(findViewById(id));
    }

    /** A child view of the entry. */
    public static final class ViewHolder {
        public final View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }
    }
}
