/*
 * Holds the views of a compact native ad inside a NativeAdView: title, body and call-to-action
 * texts and an icon. rootView and adView are separate fields of the same type, filled from
 * separate constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdCompactBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final NativeAdView adView;

    @NonNull
    public final TextView bodyTV;

    @NonNull
    public final TextView ctaTV;

    @NonNull
    public final ImageView iconIV;

    @NonNull
    public final TextView titleTV;

    public NativeAdCompactBinding(@NonNull NativeAdView rootView,
                                  @NonNull NativeAdView adView, @NonNull TextView bodyTV,
                                  @NonNull TextView ctaTV, @NonNull ImageView iconIV,
                                  @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.adView = adView;
        this.bodyTV = bodyTV;
        this.ctaTV = ctaTV;
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }

    /**
     * Narrows the return type of getRoot to NativeAdView, so callers get that type without a cast.
     */
    @NonNull
    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

}
