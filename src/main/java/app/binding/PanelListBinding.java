/*
 * Holds a panel layout's views under a ConstraintLayout root: a RecyclerView, a frame container
 * and top and bottom LinearLayouts. Values are stored once in the constructor, and nothing here
 * inflates or looks up views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class PanelListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * topLayout and bottomLayout share a type, so passing them in swapped order compiles but wires
     * each field to the other view.
     */
    public PanelListBinding(@NonNull ConstraintLayout rootView,
                            @NonNull FrameLayout containerLayout, @NonNull LinearLayout topLayout,
                            @NonNull LinearLayout bottomLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the ConstraintLayout root, not containerLayout.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
