/*
 * Wraps one FrameLayout as a view binding with no child view references; getRoot returns that same
 * frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    public FrameBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
