// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad network with no fill.
package com.google.android.gms.ads;

/** Why an ad could not be shown. */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
