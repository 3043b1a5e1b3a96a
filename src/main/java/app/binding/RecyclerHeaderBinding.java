/*
 * Holds a ConstraintLayout with a title, a subtitle and a HorizontalRecyclerView, so a caller can
 * set both texts and give the list an adapter from one object. getRoot returns the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.HorizontalRecyclerView;

public final class RecyclerHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final HorizontalRecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The order is root, list, subtitle, title. Both texts are AppCompatTextView, so exchanging
     * them compiles and shows each string in the other's place.
     */
    public RecyclerHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull HorizontalRecyclerView recyclerView,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
