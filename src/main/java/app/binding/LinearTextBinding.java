/*
 * Binds a LinearLayout root and one AppCompatTextView exposed as actionButton, so a click handler
 * or label can be set on it directly; getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView actionButton;

    public LinearTextBinding(@NonNull LinearLayout root,
            @NonNull AppCompatTextView actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
