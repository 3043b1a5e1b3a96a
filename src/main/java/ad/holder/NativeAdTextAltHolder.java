/*
 * Exposes the views of a native ad layout that has no media slot through the NativeAdViewHolder
 * methods. The constructor pulls the root, ad view, title, body, call-to-action text and icon out
 * of the binding once, and the getters return those stored references. The advertiser, star
 * rating, store and price hooks have empty bodies, so none of those assets are shown.
 */
package ad.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.binding.NativeAdListBinding;
import nativead.NativeAdViewHolder;

public final class NativeAdTextAltHolder implements NativeAdViewHolder {
    public final NativeAdView root;
    public final NativeAdView adContainer;
    public final AppCompatTextView titleView;
    public final AppCompatTextView bodyView;
    public final AppCompatTextView ctaView;
    public final AppCompatImageView iconView;

    public NativeAdTextAltHolder(NativeAdListBinding binding) {
        super();
        this.root = binding.getRoot();
        this.adContainer = binding.adView;
        this.titleView = binding.titleTV;
        this.bodyView = binding.bodyTV;
        this.ctaView = binding.ctaTV;
        this.iconView = binding.iconIV;
    }

    @Override // NativeAdViewHolder
    public View getRoot() {
        return this.root;
    }

    /**
     * Root and ad container are both NativeAdView fields, taken from the binding's getRoot and
     * from its adView member respectively.
     */
    @Override // NativeAdViewHolder
    public NativeAdView getAdView() {
        return this.adContainer;
    }

    @Override // NativeAdViewHolder
    public void bindAdvertiser() {
    }

    @Override // NativeAdViewHolder
    public void bindStarRating() {
    }

    @Override // NativeAdViewHolder
    public TextView getTitleView() {
        return this.titleView;
    }

    @Override // NativeAdViewHolder
    public TextView getBodyView() {
        return this.bodyView;
    }

    @Override // NativeAdViewHolder
    public TextView getCallToActionView() {
        return this.ctaView;
    }

    @Override // NativeAdViewHolder
    public ImageView getIconView() {
        return this.iconView;
    }

    /**
     * Returns null rather than a view because this layout has no media slot, so code using the
     * result has to handle null.
     */
    @Override // NativeAdViewHolder
    public MediaView getMediaView() {
        return null;
    }

    @Override // NativeAdViewHolder
    public void bindStore() {
    }

    @Override // NativeAdViewHolder
    public void bindPrice() {
    }
}
