/*
 * Wraps the views of one inflated native ad card so shared ad code can reach them through the
 * NativeAdViewHolder methods. The constructor copies each needed view out of the binding once, and
 * every getter afterwards returns that same stored reference. The card root and the ad container
 * are kept apart: getRoot hands out the outer CardView, and getAdView the NativeAdView inside it.
 * The advertiser, star rating, store and price hooks have empty bodies, so this card shows none of
 * those assets.
 */
package ad.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.binding.NativeAdSmallCardBinding;
import nativead.NativeAdViewHolder;

public final class NativeAdMediaAltHolder implements NativeAdViewHolder {
    public final CardView root;
    public final NativeAdView adContainer;
    public final MediaView mediaView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView bodyView;
    public final AppCompatButton ctaView;
    public final AppCompatImageView iconView;

    /**
     * Takes all seven views from the one binding, so they always belong to the same inflated card.
     */
    public NativeAdMediaAltHolder(NativeAdSmallCardBinding binding) {
        super();
        this.root = binding.getRoot();
        this.adContainer = binding.container;
        this.mediaView = binding.mediaView;
        this.titleView = binding.adTitle;
        this.bodyView = binding.adDesc;
        this.ctaView = binding.adButton;
        this.iconView = binding.adIcon;
    }

    @Override // NativeAdViewHolder
    public View getRoot() {
        return this.root;
    }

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

    /**
     * The button is returned as a TextView, which works because AppCompatButton is a TextView
     * subclass.
     */
    @Override // NativeAdViewHolder
    public TextView getCallToActionView() {
        return this.ctaView;
    }

    @Override // NativeAdViewHolder
    public ImageView getIconView() {
        return this.iconView;
    }

    @Override // NativeAdViewHolder
    public MediaView getMediaView() {
        return this.mediaView;
    }

    @Override // NativeAdViewHolder
    public void bindStore() {
    }

    @Override // NativeAdViewHolder
    public void bindPrice() {
    }
}
