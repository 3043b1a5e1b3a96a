// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, not served here): a network with no fill.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
