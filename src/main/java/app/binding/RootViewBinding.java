/*
 * Wraps a single View of any type as a view binding with no child references; getRoot returns that
 * view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {

    @NonNull
    public final View root;

    public RootViewBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
