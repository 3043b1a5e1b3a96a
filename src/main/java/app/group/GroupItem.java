package app.group;

import android.view.View;
import android.widget.TextView;

import app.holder.BaseViewHolder;

/** The title row of one group in an expandable list. */
public class GroupItem extends BaseViewHolder {
    public final TextView titleView;

    public GroupItem(TextView titleView) {
        super(titleView);
        this.titleView = titleView;
    }

    public View getView() {
        return itemView;
    }
}
