/*
 * Holds the views of a screen built around a LanriDexView, with a RippleTextView apply control and
 * a frame for ads, under a ConstraintLayout root. The constructor only stores the references and
 * checks nothing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.LanriDexView;
import com.bralerix.widget.RippleTextView;

public final class LanriDexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LanriDexView keyboardContainer;

    @NonNull
    public final RippleTextView applyV;

    @NonNull
    public final FrameLayout adContainer;

    public LanriDexBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull LanriDexView keyboardContainer,
                                  @NonNull RippleTextView applyV,
                                  @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.applyV = applyV;
        this.adContainer = adContainer;
    }

    /**
     * Returns the ConstraintLayout passed as rootView, not keyboardContainer.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
