/*
 * Binds a CardView root to two image views, a plain AppCompatImageView and a RatioImageView, which
 * the constructor stores in order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

public final class RatioImageCardBinding implements ViewBinding {
    @NonNull
    public final CardView cardRoot;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RatioImageView ratioImage;

    public RatioImageCardBinding(@NonNull CardView card,
                                 @NonNull AppCompatImageView image,
                                 @NonNull RatioImageView ratio) {
        cardRoot = card;
        imageView = image;
        ratioImage = ratio;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The card is the root handed to whoever attaches this binding, not either of the images.
        return cardRoot;
    }

}
