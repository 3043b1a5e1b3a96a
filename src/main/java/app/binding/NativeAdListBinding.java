package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Has the same shape as NativeAdBinding, with a separate rootView and adView. getRoot
 * returns rootView.
 */
public final class NativeAdListBinding implements ViewBinding {

    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final AppCompatTextView ctaTV;

    @NonNull
    public final AppCompatTextView titleTV;

    @NonNull
    public final AppCompatImageView iconIV;

    @NonNull
    public final AppCompatTextView bodyTV;

    @NonNull
    public final NativeAdView adView;

    /**
     * After the root and the ad view, the views come in the order of their ids: body, call to
     * action, icon, title.
     */
    public NativeAdListBinding(@NonNull NativeAdView rootView,
            @NonNull NativeAdView adView, @NonNull AppCompatTextView bodyTV,
            @NonNull AppCompatTextView ctaTV, @NonNull AppCompatImageView iconIV,
            @NonNull AppCompatTextView titleTV) {
        this.rootView = rootView;
        this.ctaTV = ctaTV;
        this.titleTV = titleTV;
        this.iconIV = iconIV;
        this.bodyTV = bodyTV;
        this.adView = adView;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return rootView;
    }

}
