// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): a network with no fill.
package com.applovin.sdk;

public class AppLovinSdkSettings {
    private boolean verboseLogging;
    private boolean creativeDebuggerEnabled;

    public void setVerboseLogging(boolean enabled) {
        verboseLogging = enabled;
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        creativeDebuggerEnabled = enabled;
    }
}
