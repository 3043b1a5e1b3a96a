/*
 * Holds the exit dialog's FrameLayout root and its two TextViews, noTV and okTV, each set once in
 * the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for exit_app_dialog_fragment. getRoot returns the FrameLayout.
 */
public final class ExitAppDialogFragmentBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView noTV;

    @NonNull
    public final TextView okTV;

    /**
     * noTV and okTV share a type and noTV comes first, so swapping them compiles but wires the
     * wrong button.
     */
    public ExitAppDialogFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView noTV,
            @NonNull TextView okTV) {
        this.rootView = rootView;
        this.noTV = noTV;
        this.okTV = okTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
