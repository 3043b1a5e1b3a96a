package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for tryout_char_ad_item (the root is also the ad container). getRoot returns the FrameLayout.
 */
public final class TryoutCharAdItemBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout adContainer;

    public TryoutCharAdItemBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout adContainer) {
        this.root = root;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
