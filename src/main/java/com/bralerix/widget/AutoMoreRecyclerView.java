/*
 * A RecyclerView subclass that holds two public slots used by other classes: the load-more
 * callback and the scroll listener that calls it. UltimateRecyclerView fills and clears both, and
 * LoadMoreScrollListener reads the callback. The nested adapter maps the RecyclerView adapter
 * calls one to one onto data-row methods, giving creation a LayoutInflater built from the parent's
 * context.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView whose adapter shows a list of data rows; it tells a listener to load more. */
public class AutoMoreRecyclerView extends RecyclerView {
    /**
     * Null until UltimateRecyclerView.setOnLoadMoreListener installs one; stopLoadingMore sets it
     * back to null.
     */
    public LoadMoreScrollListener loadMoreScrollListener;
    public OnLoadMoreListener onLoadMoreListener;

    public AutoMoreRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AutoMoreRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** An adapter over the data rows: subclasses count, create and bind them. */
    public abstract static class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public abstract int getDataItemCount();

        public abstract RecyclerView.ViewHolder onCreateDataViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

        public abstract void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position);

        @Override
        public int getItemCount() {
            // No footer or header rows are added, so adapter positions are the same as data
            // positions.
            return getDataItemCount();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return onCreateDataViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            onBindDataViewHolder(holder, position);
        }
    }
}
