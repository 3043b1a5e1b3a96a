// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): a network with no fill.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    double getRevenue();
}
