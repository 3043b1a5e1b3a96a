package com.applovin.exoplayer2;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import ads.AdManager;

/** AppLovin init callback of AdManager: marks the MAX side ready and runs the init listeners. */
public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public static final AppLovinInitListener INSTANCE = new AppLovinInitListener();

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AdManager.adsReady = true;
        AdManager.INSTANCE.onSdkInitialized();
    }
}
