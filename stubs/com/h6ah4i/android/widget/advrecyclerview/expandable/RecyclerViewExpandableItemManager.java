/*
 * Stand-in for h6ah4i's android-advancedrecyclerview (expandable part), which no registry here
 * serves. Only the members the app calls: createWrappedAdapter gives a RecyclerView adapter that
 * shows each group row followed, while the group is expanded, by its child rows; expandGroup changes
 * that and redraws.
 */
package com.h6ah4i.android.widget.advrecyclerview.expandable;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class RecyclerViewExpandableItemManager {
    private static final int GROUP_TYPE = 1 << 30;
    private final Set<Integer> expanded = new HashSet<>();
    private WrappedAdapter wrapper;

    /**
     * The saved state is ignored here, so every group starts collapsed; the library restores
     * expanded groups from it.
     */
    public RecyclerViewExpandableItemManager(Parcelable savedState) {
    }

    public RecyclerView.Adapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        wrapper = new WrappedAdapter(adapter);
        return wrapper;
    }

    /**
     * Does nothing here; the library hooks the view so that tapping a group row toggles it.
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
    }

    public boolean isGroupExpanded(int groupPosition) {
        return expanded.contains(groupPosition);
    }

    public boolean expandGroup(int groupPosition) {
        boolean changed = expanded.add(groupPosition);
        if (changed && wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
        return changed;
    }

    private final class WrappedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> inner;

        @SuppressWarnings("unchecked")
        WrappedAdapter(RecyclerView.Adapter adapter) {
            inner = (ExpandableItemAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder>) adapter;
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        /** {group, child} of a flat position; child -1 for the group row. */
        private int[] locate(int position) {
            for (int group = 0; group < inner.getGroupCount(); group++) {
                if (position == 0) {
                    return new int[]{group, -1};
                }
                position--;
                int children = isGroupExpanded(group) ? inner.getChildCount(group) : 0;
                if (position < children) {
                    return new int[]{group, position};
                }
                position -= children;
            }
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getItemCount() {
            int count = 0;
            for (int group = 0; group < inner.getGroupCount(); group++) {
                count += 1 + (isGroupExpanded(group) ? inner.getChildCount(group) : 0);
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            return locate(position)[1] < 0 ? GROUP_TYPE : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inner adapter always gets view type 0 here, while the library passes the
            // adapter's own group or child type.
            return viewType == GROUP_TYPE ? inner.onCreateGroupViewHolder(parent, 0) : inner.onCreateChildViewHolder(parent, 0);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int[] at = locate(position);
            if (at[1] < 0) {
                inner.onBindGroupViewHolder(holder, at[0], 0);
            } else {
                inner.onBindChildViewHolder(holder, at[0], at[1], 0);
            }
        }
    }
}
