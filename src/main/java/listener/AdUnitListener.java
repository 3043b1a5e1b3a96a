package listener;

import com.kk.valtara.config.AdUnit;

import ad.Ad;

/**
 * Hears one ad unit's load: start, the loaded ad, or the failure message.
 */
public interface AdUnitListener {

    void onAdLoadStart(String oid, AdUnit adUnit);

    void onAdLoaded(Ad ad);

    void onAdLoadFailed(String oid, AdUnit adUnit, String error);

    /** The same failure under the name PostingAdSlot's task calls. */
    default void onError(String oid, AdUnit adUnit, String error) {
        onAdLoadFailed(oid, adUnit, error);
    }
}
