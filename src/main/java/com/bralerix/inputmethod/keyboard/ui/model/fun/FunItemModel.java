package com.bralerix.inputmethod.keyboard.ui.model.fun;

import android.view.View;

/**
 * One cell of the fun panel's content grid: data (an image URL or text), its kind, how many grid
 * columns it spans, and who handles its taps.
 */
public final class FunItemModel {
    public final Object data;
    public final int dataType;
    private final int span;
    private final OnItemClickListener onClickListener;

    public FunItemModel(Object data, int dataType, int span, OnItemClickListener onClickListener) {
        this.data = data;
        this.dataType = dataType;
        this.span = span;
        this.onClickListener = onClickListener;
    }

    public int getSpan() {
        return span;
    }

    public OnItemClickListener getOnClickListener() {
        return onClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, FunItemModel item);

        boolean onItemLongClick(View view, int position, FunItemModel item);
    }
}
