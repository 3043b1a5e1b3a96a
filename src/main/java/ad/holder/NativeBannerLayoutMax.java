/*
 * Describes a native ad layout for the MaxNativeLayout contract: getLayoutId names the layout
 * resource to inflate, and getMediaViewId names the media slot inside it. The six void view-id
 * hooks have empty bodies and supply nothing.
 */
package ad.holder;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.simple.chat.R;

import maxnative.MaxNativeLayout;

public final class NativeBannerLayoutMax implements MaxNativeLayout {
    @Override
    public void advertiserViewId() {
    }

    @Override
    public void optionsViewId() {
    }

    @Override
    public void callToActionViewId() {

    }

    @IdRes
    @Override
    public void iconViewId() {
    }

    @IdRes
    @Override
    public void titleViewId() {
    }

    @Override
    public void bodyViewId() {
    }

    // This layout has no media view
    @IdRes
    @Override
    public int getMediaViewId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.max_native_banner2;
    }
}
