/*
 * Holds the views of a larger native ad layout inside a NativeAdView, using AppCompat title, body
 * and call-to-action texts and an icon image. The field names match NativeAdCompactBinding, so
 * code that fills either layout reads the same names.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLargeBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final AppCompatTextView bodyTV;

    @NonNull
    public final AppCompatTextView ctaTV;

    @NonNull
    public final AppCompatImageView iconIV;

    @NonNull
    public final AppCompatTextView titleTV;

    public NativeAdLargeBinding(@NonNull NativeAdView rootView,
                                @NonNull NativeAdView adView, @NonNull AppCompatTextView bodyTV,
                                @NonNull AppCompatTextView ctaTV, @NonNull AppCompatImageView iconIV,
                                @NonNull AppCompatTextView titleTV) {
        this.rootView = rootView;
        this.adView = adView;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    /**
     * Covariant return: getRoot gives back a NativeAdView rather than a plain View, so callers
     * need no cast.
     */
    @NonNull
    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

}
