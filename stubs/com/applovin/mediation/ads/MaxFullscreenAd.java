// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): a network with no fill.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/** Shared body of the MAX full-screen ads. Nothing loads (loadAd fails "No fill", showAd fails to display) unless a test called setTestFill(true). */
public abstract class MaxFullscreenAd {
    static boolean testFill;
    final String adUnitId;
    final MaxAdFormat format;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;

    MaxFullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    /** Only a test calls this: showAd then displays, pays, rewards and hides. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    /** Answers on the main thread: loaded with test fill, else failed with "No fill". */
    public void loadAd() {
        boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fill) listener.onAdLoaded(newAd());
            else listener.onAdLoadFailed(adUnitId, noFill());
        });
    }

    private MaxError noFill() {
        return new MaxError() {
            @Override
            public int getCode() {
                return 204;
            }

            @Override
            public String getMessage() {
                return "No fill";
            }
        };
    }

    public void showAd() {
        if (listener == null) return;
        MaxAd ad = newAd();
        if (!testFill) {
            listener.onAdDisplayFailed(ad, noFill());
            return;
        }
        listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        rewarded(ad);
        listener.onAdHidden(ad);
    }

    private MaxAd newAd() {
        return new MaxAd() {
            @Override
            public MaxAdFormat getFormat() {
                return format;
            }

            @Override
            public String getAdUnitId() {
                return adUnitId;
            }

            @Override
            public String getNetworkName() {
                return "AppLovin";
            }

            @Override
            public double getRevenue() {
                return 0.001;
            }
        };
    }

    void rewarded(MaxAd ad) {
    }
}
