/*
 * Pairs a progress bar with a recycler view under one FrameLayout root, so a caller can show the
 * bar while data loads and the list once it arrives. The constructor stores the three views, and
 * getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The three views are stored as given; this constructor neither checks nor changes their
     * visibility.
     */
    public ProgressRecyclerBinding(@NonNull FrameLayout rootView,
                               @NonNull ProgressBar progressBar,
                               @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
