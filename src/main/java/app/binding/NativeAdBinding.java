package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * rootView and adView are both NativeAdView and arrive as separate arguments. getRoot
 * returns rootView.
 */
public final class NativeAdBinding implements ViewBinding {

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
     * The order is root, ad view, then the layout's views in the order of their ids: body, call to
     * action, icon, title.
     */
    public NativeAdBinding(@NonNull NativeAdView rootView,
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
