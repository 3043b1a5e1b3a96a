/*
 * Serves one list of typed groups in two ways. Through the expandable-list interface, group rows
 * are plain titled TextViews and child rows come from subclasses. As an ordinary RecyclerView
 * adapter, it shows only the children in one flat run. Both paths end in createViewHolder and
 * bindChildViewHolder, and whoever changes groupTypes calls refreshItems afterwards.
 */
package app.expandable;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemAdapter;

import java.util.ArrayList;

import app.group.GroupItem;
import app.holder.BaseViewHolder;

/**
 * An expandable list whose groups are typed: groupTypes holds the type of each shown group in
 * order, and a group's title is groupNames[type]. Subclasses give the children.
 */
public abstract class ExpandableAdapter<G extends GroupItem, VH extends BaseViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {
    public final String[] groupNames;
    public final ArrayList<Integer> groupTypes = new ArrayList<>();

    public ExpandableAdapter(String[] groupNames) {
        this.groupNames = groupNames;
    }

    /**
     * The returned value indexes groupNames when the title is bound, so a type outside 0 to
     * groupNames.length - 1 throws there.
     */
    public int getGroupType(int groupPosition) {
        return groupTypes.get(groupPosition);
    }

    /** The group rows changed: redraws the list. */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

    public abstract void bindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition);

    @Override
    public int getGroupCount() {
        return groupTypes.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so they stay stable only while rows don't move.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        TextView title = new TextView(parent.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 12dp converted to pixels and truncated: at density 2.75 that is 33, and at 1.5 it is 18.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        return new GroupItem(title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        ((GroupItem) holder).titleView.setText(groupNames[getGroupType(groupPosition)]);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {
        bindChildViewHolder(holder, groupPosition, childPosition);
    }

    /** Unwrapped use: the groups' children one after another. */
    @Override
    public int getItemCount() {
        // Groups with 3, 0 and 2 children give 5 rows.
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += getChildCount(group);
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Maps a flat position to a group and child by subtracting each group's child count in
        // turn. With counts 3, 0 and 2, position 4 becomes 1 after group 0, stays 1 past the empty
        // group, and binds child 1 of group 2. A position past the total binds nothing.
        for (int group = 0; group < getGroupCount(); group++) {
            if (position < getChildCount(group)) {
                bindChildViewHolder(holder, group, position);
                return;
            }
            position -= getChildCount(group);
        }
    }
}
