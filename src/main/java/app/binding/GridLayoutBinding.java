/*
 * Keeps references to a LinearLayout root, a top FrameLayout, two divider views and sixteen
 * numbered cell frames, all fixed at construction. Callers use the public final fields to fill or
 * change single cells. getRoot returns the LinearLayout so the whole grid can be attached or set
 * as content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GridLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * The cell fields are declared in text order, so cellFrame10 to cellFrame16 sit between
     * cellFrame1 and cellFrame2. The number in the name identifies the cell, not the field's
     * position.
     */
    @NonNull
    public final FrameLayout cellFrame1;

    @NonNull
    public final FrameLayout cellFrame10;

    @NonNull
    public final FrameLayout cellFrame11;

    @NonNull
    public final FrameLayout cellFrame12;

    @NonNull
    public final FrameLayout cellFrame13;

    @NonNull
    public final FrameLayout cellFrame14;

    @NonNull
    public final FrameLayout cellFrame15;

    @NonNull
    public final FrameLayout cellFrame16;

    @NonNull
    public final FrameLayout cellFrame2;

    @NonNull
    public final FrameLayout cellFrame3;

    @NonNull
    public final FrameLayout cellFrame4;

    @NonNull
    public final FrameLayout cellFrame5;

    @NonNull
    public final FrameLayout cellFrame6;

    @NonNull
    public final FrameLayout cellFrame7;

    @NonNull
    public final FrameLayout cellFrame8;

    @NonNull
    public final FrameLayout cellFrame9;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final FrameLayout topContainer;

    /**
     * Arguments come as root, top container, bottom divider, top divider, then cells 1 to 16 in
     * numeric order. Every cell is a FrameLayout and both dividers are View, so a swapped pair
     * still compiles and quietly binds the wrong view.
     */
    public GridLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout topContainer, @NonNull View dividerBottom,
            @NonNull View dividerTop, @NonNull FrameLayout cellFrame1,
            @NonNull FrameLayout cellFrame2, @NonNull FrameLayout cellFrame3,
            @NonNull FrameLayout cellFrame4, @NonNull FrameLayout cellFrame5,
            @NonNull FrameLayout cellFrame6, @NonNull FrameLayout cellFrame7,
            @NonNull FrameLayout cellFrame8, @NonNull FrameLayout cellFrame9,
            @NonNull FrameLayout cellFrame10, @NonNull FrameLayout cellFrame11,
            @NonNull FrameLayout cellFrame12, @NonNull FrameLayout cellFrame13,
            @NonNull FrameLayout cellFrame14, @NonNull FrameLayout cellFrame15,
            @NonNull FrameLayout cellFrame16) {
        this.rootView = rootView;
        this.topContainer = topContainer;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.cellFrame1 = cellFrame1;
        this.cellFrame2 = cellFrame2;
        this.cellFrame3 = cellFrame3;
        this.cellFrame4 = cellFrame4;
        this.cellFrame5 = cellFrame5;
        this.cellFrame6 = cellFrame6;
        this.cellFrame7 = cellFrame7;
        this.cellFrame8 = cellFrame8;
        this.cellFrame9 = cellFrame9;
        this.cellFrame10 = cellFrame10;
        this.cellFrame11 = cellFrame11;
        this.cellFrame12 = cellFrame12;
        this.cellFrame13 = cellFrame13;
        this.cellFrame14 = cellFrame14;
        this.cellFrame15 = cellFrame15;
        this.cellFrame16 = cellFrame16;
    }

    /**
     * Returns the LinearLayout root, not topContainer.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
