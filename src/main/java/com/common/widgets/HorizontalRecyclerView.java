/*
 * A RecyclerView subclass with no behaviour of its own: both constructors only pass their
 * arguments up to RecyclerView.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal list of wallpaper previews.
 */
public class HorizontalRecyclerView extends RecyclerView {

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form, which forwards the XML attributes to the parent.
     */
    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
