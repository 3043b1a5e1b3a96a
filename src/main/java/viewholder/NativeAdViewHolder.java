/*
 * Builds a list row that hosts a native ad. Factory.create inflates a layout whose root
 * FrameLayout is used as both the binding root and the ad container. bindAd passes that container
 * to NativeAd.attachTo, so the ad is rendered directly inside the row's root view.
 */
package viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

import java.util.Objects;

import binding.NativeAdItemBinding;

import ad.NativeAd;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public static final Factory FACTORY = new Factory();
    public final NativeAdItemBinding binding;

    public static final class Factory {
        public final NativeAdViewHolder create(ViewGroup parent) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_item, parent, false);
            Objects.requireNonNull(inflate, "rootView");
            FrameLayout frameLayout = (FrameLayout) inflate;
            // The same FrameLayout is passed twice because the row root and the ad container are
            // one view.
            return new NativeAdViewHolder(new NativeAdItemBinding(frameLayout, frameLayout));
        }
    }

    public NativeAdViewHolder(NativeAdItemBinding binding2) {
        super(binding2.root);
        this.binding = binding2;
    }

    public final void bindAd(NativeAd ad) {
        FrameLayout frameLayout = this.binding.adContainer;
        ad.attachTo(frameLayout);
    }
}
