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

/**
 * View binding for a native ad card. nativeAdView and mediaView are the Google Mobile Ads
 * container and media slot. The other views hold the ad assets.
 */
public final class NativeAdCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatButton ctaButton;
    @NonNull
    public final AppCompatTextView headlineText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final NativeAdView nativeAdView;
    @NonNull
    public final MediaView mediaView;

    public NativeAdCardBinding(@NonNull CardView rootView,
                               @NonNull AppCompatButton ctaButton,
                               @NonNull AppCompatTextView headlineText,
                               @NonNull AppCompatImageView iconView,
                               @NonNull AppCompatTextView bodyText,
                               @NonNull NativeAdView nativeAdView,
                               @NonNull MediaView mediaView) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;
        this.headlineText = headlineText;
        this.iconView = iconView;
        this.bodyText = bodyText;
        this.nativeAdView = nativeAdView;
        this.mediaView = mediaView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The card view is the root of this layout.
        return rootView;
    }

}
