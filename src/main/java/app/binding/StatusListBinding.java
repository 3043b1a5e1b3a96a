/*
 * Holds a list screen's views: a recycler view and a status page under a ConstraintLayout. Here
 * the root field is called root, not rootView, and getRoot returns that field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class StatusListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StatusPageView statusPage;

    /**
     * Stores the three views in their final fields without looking anything up.
     */
    public StatusListBinding(@NonNull ConstraintLayout root,
                               @NonNull RecyclerView recyclerView,
                               @NonNull StatusPageView statusPage) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.statusPage = statusPage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
