package com.applovin.exoplayer2;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import ads.AdManager;

/** AppLovin init callback of AdManager: marks the MAX side ready and runs the init listeners. */
public final class h0_2 implements AppLovinSdk.SdkInitializationListener {
    public static final h0_2 l = new h0_2();

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AdManager.adsReady = true;
        AdManager.INSTANCE.onSdkInitialized();
    }
}
