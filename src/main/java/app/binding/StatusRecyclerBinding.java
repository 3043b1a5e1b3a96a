/*
 * Holds a RecyclerView and a StatusPageView sharing one FrameLayout root. It has the same shape as
 * ListStatusBinding, with the list under a different field name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class StatusRecyclerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StatusPageView statusPage;

    public StatusRecyclerBinding(@NonNull FrameLayout rootView,
                                 @NonNull RecyclerView recyclerView, @NonNull StatusPageView statusPage) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.statusPage = statusPage;
    }

    /**
     * Returns the FrameLayout given as rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
