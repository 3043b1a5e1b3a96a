package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Has the same shape as NativeAdBinding, with a separate rootView and nativeAdView. getRoot
 * returns rootView.
 */
public final class NativeAdListBinding implements ViewBinding {

    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatTextView callToActionText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView headlineText;

    @NonNull
    public final NativeAdView nativeAdView;

    /**
     * Headline and body are both text views and sit next to each other, so reversing them compiles
     * but shows each text in the other's place.
     */
    public NativeAdListBinding(@NonNull NativeAdView rootView,
            @NonNull NativeAdView nativeAdView, @NonNull AppCompatTextView headlineText,
            @NonNull AppCompatTextView bodyText, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView callToActionText) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.callToActionText = callToActionText;
        this.iconImage = iconImage;
        this.headlineText = headlineText;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
