/*
 * Each call wraps the caller's listener so that every loaded ad gets the shared revenue handler
 * before the caller hears of it. Load-start and failure events pass through unchanged. The unit's
 * format then picks the AdMob loader, and the caller starts that slot's load. A null result lets
 * AdInstance move on to the next source.
 */
package admob;

import com.kk.valtara.config.AdFormat;
import com.kk.valtara.config.AdUnit;

import java.util.Map;

import TalbeDex.AdSlot;
import ad.Ad;
import app.ads.loaders.AppOpenAdLoader;
import app.ads.loaders.BannerAdLoader;
import app.ads.loaders.InterstitialAdLoader;
import app.ads.loaders.NativeAdLoader;
import app.ads.loaders.RewardedAdLoader;
import app.ads.loaders.RewardedInterstitialAdLoader;
import functions.RevenueHandler5;
import listener.AdUnitListener;
import nativead.NativeAdOptionsConfig;

/**
 * Makes the AdMob loader for a unit's format; native units take the layout factory of their oid.
 * Loaded ads report their paid events to the revenue handler.
 */
public final class AdMobEventMapper {
    /**
     * Raw map keyed by oid whose values are cast to NativeAdOptionsConfig; it is read only for
     * native units.
     */
    public final Map layouts;
    public final RevenueHandler5 revenueHandler;

    public AdMobEventMapper(Map layouts, RevenueHandler5 revenueHandler) {
        this.layouts = layouts;
        this.revenueHandler = revenueHandler;
    }

    /** Null for a format AdMob has no loader for here. */
    public AdSlot map(String oid, AdUnit adUnit, AdUnitListener listener) {
        AdUnitListener paid = new AdUnitListener() {
            @Override
            public void onAdLoadStart(String unitOid, AdUnit unit) {
                listener.onAdLoadStart(unitOid, unit);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Set before the ad is forwarded, so its paid events reach the handler from the
                // first show on.
                ad.revenueHandler = revenueHandler;
                listener.onAdLoaded(ad);
            }

            @Override
            public void onAdLoadFailed(String unitOid, AdUnit unit, String error) {
                listener.onAdLoadFailed(unitOid, unit, error);
            }
        };
        switch (adUnit.getFormat()) {
            case AdFormat.APP_OPEN:
                return new AppOpenAdLoader(oid, adUnit, paid);
            case AdFormat.INTERSTITIAL:
                return new InterstitialAdLoader(oid, adUnit, paid);
            case AdFormat.REWARDED:
                return new RewardedAdLoader(oid, adUnit, paid);
            case AdFormat.NATIVE:
                // The native layout is looked up by the placement's oid, not by the unit.
                return new NativeAdLoader(oid, adUnit, paid, (NativeAdOptionsConfig) layouts.get(oid));
            case AdFormat.BANNER:
                return new BannerAdLoader(oid, adUnit, paid);
            case AdFormat.REWARDED_INTERSTITIAL:
                return new RewardedInterstitialAdLoader(oid, adUnit, paid);
            default:
                // With null, AdInstance tries the remaining sources and then the next unit.
                return null;
        }
    }
}
