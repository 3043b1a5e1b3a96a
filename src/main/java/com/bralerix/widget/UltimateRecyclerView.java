/*
 * Wraps an inflated layout holding an AutoMoreRecyclerView and an empty view, and passes the
 * layout manager and adapter through to the inner list. showProgress and showEmptyView make the
 * empty view visible and hand it to the EmptyViewCallback to fill with loading or error content. A
 * data observer on the adapter hides the empty view again once rows exist. setOnLoadMoreListener
 * puts one LoadMoreScrollListener on the inner list, and stopLoadingMore takes it off.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

/**
 * A list with an empty view over it: showProgress and showEmptyView show the empty view and let
 * the EmptyViewCallback fill it; rows arriving in the adapter hide it. A load-more listener is
 * told when the list is scrolled to its end, until stopLoadingMore.
 */
public class UltimateRecyclerView extends FrameLayout {
    public final AutoMoreRecyclerView autoMoreRecyclerView;
    private final View emptyView;
    private EmptyViewCallback emptyViewCallback;

    public interface EmptyViewCallback {
        void onShowEmpty(View emptyView, CharSequence text);

        void onShowError(View emptyView, CharSequence text, View.OnClickListener clickListener);

        void onShowProgress(View emptyView);
    }

    public UltimateRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the layout's views to this frame, which is why the lookups below
        // find them; an id missing from the layout leaves its field null.
        LayoutInflater.from(context).inflate(R.layout.ultimate_recycler_view_layout, this, true);
        autoMoreRecyclerView = findViewById(R.id.ultimate_list);
        emptyView = findViewById(R.id.ultimate_empty_view);
    }

    public RecyclerView getRecyclerView() {
        return autoMoreRecyclerView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        autoMoreRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        autoMoreRecyclerView.setAdapter(adapter);
        // Only full changes and insertions are watched, so removing every row never brings the
        // empty view back; only the show methods make it visible.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                hideEmptyViewIfFilled(adapter);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                hideEmptyViewIfFilled(adapter);
            }
        });
    }

    private void hideEmptyViewIfFilled(RecyclerView.Adapter adapter) {
        // Zero rows leave the empty view as it is, so a load that returns nothing keeps the
        // progress or error content on screen.
        if (adapter.getItemCount() > 0) {
            emptyView.setVisibility(GONE);
        }
    }

    public void setEmptyViewCallback(EmptyViewCallback callback) {
        emptyViewCallback = callback;
    }

    public void showProgress() {
        emptyView.setVisibility(VISIBLE);
        if (emptyViewCallback != null) {
            emptyViewCallback.onShowProgress(emptyView);
        }
    }

    /**
     * Text and retry go to onShowError, so the callback decides how the retry click is wired;
     * without a callback the view is only made visible.
     */
    public void showEmptyView(CharSequence text, View.OnClickListener retry) {
        emptyView.setVisibility(VISIBLE);
        if (emptyViewCallback != null) {
            emptyViewCallback.onShowError(emptyView, text, retry);
        }
    }

    /** Arms load-more: the listener is told once when the list reaches its end. */
    public void setOnLoadMoreListener(AutoMoreRecyclerView.OnLoadMoreListener listener) {
        // The callback is replaced on every call, but a scroll listener is created only when none
        // is installed.
        autoMoreRecyclerView.onLoadMoreListener = listener;
        if (autoMoreRecyclerView.loadMoreScrollListener == null) {
            autoMoreRecyclerView.loadMoreScrollListener = new LoadMoreScrollListener(autoMoreRecyclerView);
            autoMoreRecyclerView.addOnScrollListener(autoMoreRecyclerView.loadMoreScrollListener);
        }
    }

    /**
     * Removing and nulling the listener means the next setOnLoadMoreListener builds a fresh one
     * with its fired flag clear, which is how load-more is armed again for the next page.
     */
    public void stopLoadingMore() {
        if (autoMoreRecyclerView.loadMoreScrollListener != null) {
            autoMoreRecyclerView.removeOnScrollListener(autoMoreRecyclerView.loadMoreScrollListener);
            autoMoreRecyclerView.loadMoreScrollListener = null;
        }
    }
}
