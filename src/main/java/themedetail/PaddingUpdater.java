/*
 * Runnable that sets the padding of the detail screen's main layout. Left and right get the same
 * pixel value, while top and bottom are each a ratio of basePadding truncated to int. For example,
 * basePadding 200, topRatio 0.25 and bottomRatio 0.1 give a top of 50 and a bottom of 20.
 */
package themedetail;

import app.binding.ThemeDetailStyle2Binding;
import base.BindingActivity;

import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity;

public final class PaddingUpdater implements Runnable {

    public final float topRatio;
    public final int basePadding;
    public final float bottomRatio;
    public final ThemeDetailStyle2Activity activity;
    public final int horizontalPadding;


    @Override
    public final void run() {
        float topRatio = this.topRatio;
        int basePadding = this.basePadding;
        float bottomRatio = this.bottomRatio;
        BindingActivity themeDetail = this.activity;
        int horizontalPadding = this.horizontalPadding;
        // The products are computed in float and then cast, which drops the fraction toward zero:
        // 0.333 × 100 = 33.3 becomes 33.
        float paddingBase = (float) basePadding;
        ((ThemeDetailStyle2Binding) themeDetail.getBinding()).llMainLayout.setPadding(horizontalPadding, (int) (topRatio * paddingBase), horizontalPadding, (int) (bottomRatio * paddingBase));
    }

    public PaddingUpdater(
            float topRatio,
            int basePadding,
            float bottomRatio,
            ThemeDetailStyle2Activity activity,
            int horizontalPadding,
            int unused1,
            float unused2) {
        super();
        this.topRatio = topRatio;
        this.basePadding = basePadding;
        this.bottomRatio = bottomRatio;
        this.activity = activity;
        this.horizontalPadding = horizontalPadding;
    }
}
