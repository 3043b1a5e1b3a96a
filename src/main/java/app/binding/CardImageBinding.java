/*
 * Holds direct references to a card layout's views: a CardView root, two image views and a
 * RatioImageView. Callers reach these views without lookups, and getRoot hands back the CardView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.common.widgets.RatioImageView;

public final class CardImageBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView frontImage;

    @NonNull
    public final RatioImageView photoImage;

    /**
     * backImage comes before frontImage, and both are AppCompatImageView, so reversing them
     * compiles. photoImage is the com.common.widgets RatioImageView, not the com.bralerix.widget
     * class.
     */
    public CardImageBinding(@NonNull CardView root,
            @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView frontImage,
            @NonNull RatioImageView photoImage) {
        this.root = root;
        this.backImage = backImage;
        this.frontImage = frontImage;
        this.photoImage = photoImage;
    }

    /**
     * Returns the CardView passed to the constructor, so the binding's root is the card itself and
     * not one of its images.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
