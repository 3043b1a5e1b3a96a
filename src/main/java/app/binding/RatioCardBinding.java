/*
 * Binds a RatioCardView root to a RatioImageView. The image type comes from com.common.widgets and
 * the card from com.bralerix.widget, and getRoot returns the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;
import com.bralerix.widget.RatioCardView;

public final class RatioCardBinding implements ViewBinding {

    @NonNull
    public final RatioCardView rootView;

    @NonNull
    public final RatioImageView imageView;

    public RatioCardBinding(@NonNull RatioCardView rootView,
            @NonNull RatioImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
