package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the views of the large native ad layout. The root is a NativeAdView, so getRoot exposes
 * that ad view itself.
 */
public final class NativeAdLargeBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    /**
     * Declared as NativeAdView, the same type as rootView. The constructor does not require the
     * two to be different objects.
     */
    @NonNull
    public final NativeAdView adMediaView;

    @NonNull
    public final AppCompatTextView headlineText;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView callToActionText;

    public NativeAdLargeBinding(@NonNull NativeAdView rootView,
                                @NonNull NativeAdView adMediaView, @NonNull AppCompatTextView headlineText,
                                @NonNull AppCompatTextView bodyText, @NonNull AppCompatImageView iconImage,
                                @NonNull AppCompatTextView callToActionText) {
        this.rootView = rootView;
        this.adMediaView = adMediaView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.callToActionText = callToActionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
