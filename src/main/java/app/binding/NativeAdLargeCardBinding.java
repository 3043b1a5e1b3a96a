/*
 * Holds the views of the large native ad card: the CardView root, the container and media slot,
 * and the icon, title, description and action button. The field set matches the compact and small
 * variants exactly, so only the layout these views come from differs. The constructor stores each
 * view, and getRoot returns the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLargeCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatButton adButton;
    @NonNull
    public final AppCompatTextView adDesc;
    @NonNull
    public final AppCompatImageView adIcon;
    @NonNull
    public final AppCompatTextView adTitle;
    @NonNull
    public final NativeAdView container;
    @NonNull
    public final MediaView mediaView;

    /**
     * The seven views are stored unchanged; the binding never replaces them after construction
     * because every field is final.
     */
    public NativeAdLargeCardBinding(@NonNull CardView rootView,
                               @NonNull AppCompatButton adButton,
                               @NonNull AppCompatTextView adDesc,
                               @NonNull AppCompatImageView adIcon,
                               @NonNull AppCompatTextView adTitle,
                               @NonNull NativeAdView container,
                               @NonNull MediaView mediaView) {
        this.rootView = rootView;
        this.adButton = adButton;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.adTitle = adTitle;
        this.container = container;
        this.mediaView = mediaView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Gives back the CardView root, covariantly typed, for attaching the card.
        return rootView;
    }

}
