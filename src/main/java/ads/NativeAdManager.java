package ads;

import ad.NativeAd;
import adcore.AdCenter;
import adcore.AdInstance;

/** Native ads between the recommended wallpapers of the result screen; the oid is not named in the code. */
public final class NativeAdManager extends ViewAdUnit {
    public static final NativeAdManager instance = new NativeAdManager();

    private NativeAdManager() {
        super("wp_result_na");
    }

    /** Takes a loaded native ad out of the placement; null when none is loaded. */
    public NativeAd takeNativeAd() {
        AdInstance adInstance = AdCenter.INSTANCE.getAd(oid);
        return adInstance == null ? null : adInstance.takeNativeAd();
    }
}
