/*
 * Holds ten views of a two-step setup layout under a ConstraintLayout root: for each step a row, a
 * label and a finish icon, plus a theme name text, an ad container, and two plain views named
 * blocking and touchView. Every field is final and set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_bottom_setup. getRoot returns the ConstraintLayout.
 */
public final class BottomSetupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final View blocking;

    @NonNull
    public final AppCompatImageView ivStep1Finish;

    @NonNull
    public final AppCompatImageView ivStep2Finish;

    /**
     * The step rows have different types, LinearLayout for step one and LinearLayoutCompat for
     * step two, and they share no common class below ViewGroup.
     */
    @NonNull
    public final LinearLayout llStep1;

    @NonNull
    public final LinearLayoutCompat llStep2;

    @NonNull
    public final AppCompatTextView step1;

    @NonNull
    public final AppCompatTextView step2;

    @NonNull
    public final View touchView;

    @NonNull
    public final AppCompatTextView tvThemeName;

    /**
     * Parameters after the root follow field order. ivStep1Finish and ivStep2Finish share a type,
     * as do step1 and step2, and blocking and touchView, so swapping either member of a pair
     * compiles but binds the wrong view.
     */
    public BottomSetupBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout adContainer,
            @NonNull View blocking,
            @NonNull AppCompatImageView ivStep1Finish,
            @NonNull AppCompatImageView ivStep2Finish,
            @NonNull LinearLayout llStep1,
            @NonNull LinearLayoutCompat llStep2,
            @NonNull AppCompatTextView step1,
            @NonNull AppCompatTextView step2,
            @NonNull View touchView,
            @NonNull AppCompatTextView tvThemeName) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.blocking = blocking;
        this.ivStep1Finish = ivStep1Finish;
        this.ivStep2Finish = ivStep2Finish;
        this.llStep1 = llStep1;
        this.llStep2 = llStep2;
        this.step1 = step1;
        this.step2 = step2;
        this.touchView = touchView;
        this.tvThemeName = tvThemeName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
