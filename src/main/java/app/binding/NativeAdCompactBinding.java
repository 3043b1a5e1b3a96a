package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds the compact native ad views. It uses plain TextView and ImageView types, whereas the large
 * layout binding uses the AppCompat types.
 */
public final class NativeAdCompactBinding implements ViewBinding {
    @NonNull
    public final NativeAdView rootView;

    /**
     * Has the same NativeAdView type as rootView. Nothing here checks whether they are the same
     * object.
     */
    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView callToActionText;

    public NativeAdCompactBinding(@NonNull NativeAdView rootView,
                                  @NonNull NativeAdView nativeAdView, @NonNull TextView headlineText,
                                  @NonNull TextView bodyText, @NonNull ImageView iconImage,
                                  @NonNull TextView callToActionText) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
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
