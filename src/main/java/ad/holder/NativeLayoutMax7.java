/*
 * Supplies a native ad layout: the layout resource max_native7 and the id of its media view. The
 * six other view-id methods are empty and return nothing, so only these two ids come from here.
 */
package ad.holder;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.simple.chat.R;

import maxnative.MaxNativeLayout;

public final class NativeLayoutMax7 implements MaxNativeLayout {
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

    @Override
    public int getMediaViewId() {
        return R.id.mediaView;
    }

    /**
     * This layout id is the only value that differs from NativeLayoutMax4 and NativeLayoutMax8;
     * the media view id is the same in all three.
     */
    @Override
    public int getLayoutId() {
        return R.layout.max_native7;
    }
}
