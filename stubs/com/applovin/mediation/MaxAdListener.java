// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): a network with no fill.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdDisplayFailed(MaxAd ad, MaxError error);

    default void onAdLoaded(MaxAd ad) {
    }

    default void onAdLoadFailed(String adUnitId, MaxError error) {
    }
}
