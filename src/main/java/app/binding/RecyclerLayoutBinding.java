/*
 * Holds a LinearLayout root with an ImageView and a RecyclerView, assigned once from the
 * constructor's three arguments in order. getRoot returns the LinearLayout, and the RecyclerView
 * is exposed so callers can give it an adapter and layout manager.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(@NonNull LinearLayout root,
                                 @NonNull ImageView image,
                                 @NonNull RecyclerView recycler) {
        rootLayout = root;
        imageView = image;
        recyclerView = recycler;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
