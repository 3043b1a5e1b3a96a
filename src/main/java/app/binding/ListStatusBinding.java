/*
 * Holds a RecyclerView and a StatusPageView that share one FrameLayout root. Every field is final
 * and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class ListStatusBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView moreRV;

    @NonNull
    public final StatusPageView statusPage;

    public ListStatusBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView moreRV,
                             @NonNull StatusPageView statusPage) {
        this.rootView = rootView;
        this.moreRV = moreRV;
        this.statusPage = statusPage;
    }

    /**
     * Returns the FrameLayout given as rootView, the outermost view of this binding.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
