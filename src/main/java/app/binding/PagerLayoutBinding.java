/*
 * Holds a ConstraintLayout root with a frame container, a close image and a ViewPager2. A caller
 * can attach an adapter to viewPager and a click handler to closeButton without view lookups, and
 * getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * frameContainer comes before closeButton here, though the fields are declared the other way
     * round.
     */
    public PagerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView closeButton,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.closeButton = closeButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
