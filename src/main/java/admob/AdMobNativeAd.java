/*
 * Wraps one loaded Google native ad. Each attachTo call inflates a new holder from the placement's
 * factory, fills in the ad's text and icon, and registers those views with the holder's ad view.
 * It then replaces whatever parent held. destroy releases the Google ad; AdInstance.clear calls it
 * for native ads that are still cached.
 */
package admob;

import android.view.View;
import android.view.ViewGroup;

import com.kk.valtara.config.AdUnit;

import ad.NativeAd;
import nativead.NativeAdHolder;
import nativead.NativeAdOptionsConfig;

/**
 * A loaded AdMob native ad: shown by inflating its placement's layout factory and binding the
 * title, body, call to action and icon into the holder's views.
 */
public final class AdMobNativeAd extends NativeAd {
    public final com.google.android.gms.ads.nativead.NativeAd nativeAd;
    public final NativeAdOptionsConfig factory;
    private String delegateOid;

    public AdMobNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd, String oid, AdUnit adUnit,
                         NativeAdOptionsConfig factory) {
        super(oid, adUnit);
        this.nativeAd = nativeAd;
        this.factory = factory;
    }

    @Override
    public void setDelegateOid(String delegateOid) {
        this.delegateOid = delegateOid;
    }

    @Override
    public void attachTo(ViewGroup parent) {
        NativeAdHolder holder = factory.createHolder(parent);
        holder.getTitleView().setText(nativeAd.getHeadline());
        holder.getBodyView().setText(nativeAd.getBody());
        holder.getCallToActionView().setText(nativeAd.getCallToAction());
        // The ad may have no icon; the icon view then keeps what the inflated layout gave it, and
        // its scale type is left unchanged.
        if (nativeAd.getIcon() != null) {
            holder.getIconView().setImageDrawable(nativeAd.getIcon().getDrawable());
            holder.getIconView().setScaleType(factory.getScaleType());
        }
        holder.bindAdvertiser();
        holder.bindStarRating();
        holder.bindStore();
        holder.bindPrice();
        // The asset views are registered with the ad view before setNativeAd, as the AdMob SDK
        // expects, so that it can track clicks on them.
        holder.getAdView().setHeadlineView(holder.getTitleView());
        holder.getAdView().setBodyView(holder.getBodyView());
        holder.getAdView().setCallToActionView(holder.getCallToActionView());
        holder.getAdView().setIconView(holder.getIconView());
        // The media view is optional, so layouts without one are still shown.
        if (holder.getMediaView() != null) {
            holder.getAdView().setMediaView(holder.getMediaView());
        }
        holder.getAdView().setNativeAd(nativeAd);
        // Removes whatever parent held, so only the ad view remains.
        parent.removeAllViews();
        parent.addView(holder.getRoot());
        parent.setVisibility(View.VISIBLE);
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }
}
