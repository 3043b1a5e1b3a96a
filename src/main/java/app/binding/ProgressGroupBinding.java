package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a loading layout. loadingGroup is a ConstraintLayout Group, so setting its visibility
 * changes the views it references rather than acting as a container.
 */
public final class ProgressGroupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView titleText;

    public ProgressGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group loadingGroup, @NonNull AppCompatTextView messageText,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.loadingGroup = loadingGroup;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
