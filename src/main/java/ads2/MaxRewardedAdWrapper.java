/*
 * Shows an AppLovin MAX rewarded ad and passes its lifecycle events to an AdCallback. Each show
 * call puts fresh display and revenue listeners on the shared MaxRewardedAd before calling showAd,
 * so events reach the callback given to the latest show. Display and hide are also logged through
 * AdEventLogger.
 */
package ads2;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.kk.valtara.config.AdUnit;

import ad.AdEventLogger;

import tracking.AdRevenueHooks;

import adwrapper.BaseAdWrapper;

import adcallback.AdCallback;

import com.applovin.mediation.MaxRewardedAdListener;

public final class MaxRewardedAdWrapper extends BaseAdWrapper {
    /**
     * Optional override id for revenue reports; when it is null, the revenue hook receives oid
     * instead.
     */
    public String delegateOid;
    public final MaxRewardedAd rewardedAd;

    public MaxRewardedAdWrapper(MaxRewardedAd rewardedAd, String oid, AdUnit adUnit) {
        super(rewardedAd, oid, adUnit);
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final void setDelegateOid(String delegateOid) {
        this.delegateOid = delegateOid;
    }

    @Override
    public void show(Activity activity, AdCallback callback) {
        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdDisplayed(MaxAd ad) {
                AdEventLogger.INSTANCE.onAdShown(oidHolder.getValue());
                callback.onDisplayed();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                AdEventLogger.INSTANCE.onAdHidden(oidHolder.getValue());
                callback.onAdClosed();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A missing error or message is reported as an empty string, so onAdFailedToShow
                // never receives null.
                String message = error == null ? null : error.getMessage();
                callback.onAdFailedToShow(message == null ? "" : message);
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                callback.onRewarded();
            }
        });
        // The revenue hook is optional and is invoked only when AdRevenueHooks has one installed.
        rewardedAd.setRevenueListener(maxAd -> {
            if (AdRevenueHooks.revenueListener != null) AdRevenueHooks.revenueListener.invoke(delegateOid != null ? delegateOid : oid, maxAd);
        });
        rewardedAd.showAd();
    }
}
