package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the status page: loading bar, error message and retry. errorGroup is a
 * ConstraintLayout Group, so setting its visibility changes the views it references rather than
 * acting as a container.
 */
public final class ProgressGroupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group errorGroup;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView retryButton;

    public ProgressGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group errorGroup, @NonNull AppCompatTextView messageText,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView retryButton) {
        this.rootView = rootView;
        this.errorGroup = errorGroup;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
