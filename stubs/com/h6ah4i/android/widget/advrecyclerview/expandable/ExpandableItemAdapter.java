/*
 * Stand-in for h6ah4i's android-advancedrecyclerview (expandable part), which no registry here
 * serves. Only what the app uses: the adapter contract that RecyclerViewExpandableItemManager
 * flattens into one list of group and child rows.
 */
package com.h6ah4i.android.widget.advrecyclerview.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ExpandableItemAdapter<GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder> {
    int getGroupCount();

    int getChildCount(int groupPosition);

    GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    void onBindGroupViewHolder(GVH holder, int groupPosition, int viewType);

    void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition, int viewType);
}
