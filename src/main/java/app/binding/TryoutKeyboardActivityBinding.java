/*
 * Holds the views of a screen on a ConstraintLayout root: an edit text, a LanriDexView, four frame
 * containers, a TryToolBarLayout, a RecyclerView, a back image and an apply label. Every field is
 * set once in the constructor, and getRoot returns rootView so the whole screen can be set as
 * content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.LanriDexView;
import com.bralerix.ui.tryout.TryToolBarLayout;

public final class TryoutKeyboardActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView applyText;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final FrameLayout previewFrame;

    /**
     * contentContainer is a ConstraintLayout distinct from rootView, and getRoot never returns it.
     */
    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final LanriDexView previewView;

    @NonNull
    public final TryToolBarLayout toolBar;

    @NonNull
    public final FrameLayout toolbarContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameters follow neither the field order nor the types: previewView comes right after
     * the root and applyText last. The four FrameLayout parameters are interchangeable to the
     * compiler, so a misordered call binds the wrong frames without error.
     */
    public TryoutKeyboardActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull LanriDexView previewView, @NonNull FrameLayout bottomContainer,
            @NonNull AppCompatImageView backButton, @NonNull AppCompatEditText inputEdit,
            @NonNull FrameLayout previewFrame, @NonNull FrameLayout previewContainer,
            @NonNull View divider, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout contentContainer, @NonNull FrameLayout toolbarContainer,
            @NonNull TryToolBarLayout toolBar, @NonNull AppCompatTextView applyText) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.bottomContainer = bottomContainer;
        this.backButton = backButton;
        this.inputEdit = inputEdit;
        this.previewFrame = previewFrame;
        this.previewContainer = previewContainer;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.contentContainer = contentContainer;
        this.toolbarContainer = toolbarContainer;
        this.toolBar = toolBar;
        this.applyText = applyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
