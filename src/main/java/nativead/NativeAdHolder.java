package nativead;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** The views of one inflated AdMob native layout that an ad is bound into. */
public interface NativeAdHolder {
    View getRoot();

    NativeAdView getAdView();

    TextView getTitleView();

    TextView getBodyView();

    TextView getCallToActionView();

    ImageView getIconView();

    MediaView getMediaView();

    void bindAdvertiser();

    void bindStarRating();

    void bindStore();

    void bindPrice();
}
