package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * rootView and nativeAdView are both NativeAdView and arrive as separate arguments. getRoot
 * returns rootView.
 */
public final class NativeAdBinding implements ViewBinding {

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
     * The order is root, ad view, headline, body, icon, call to action. Headline and body are both
     * text views, so swapping them still compiles.
     */
    public NativeAdBinding(@NonNull NativeAdView rootView,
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
