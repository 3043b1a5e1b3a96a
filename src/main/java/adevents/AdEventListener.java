package adevents;

import android.util.Log;

/**
 * Events of one ad placement (oid). Every callback is a no-op by default, so a listener overrides
 * only the events it needs.
 */
public interface AdEventListener {

    /** Shared handler of the events that listeners pass on instead of handling. */
    AdEventDispatcher defaults = new AdEventDispatcher();
    AdEventDispatcher instance = defaults;

    default void onAdLoaded(String oid) {
    }

    default void onNativeAdReady(String oid) {
    }

    default void onAdLoadFailed(String oid, String error) {
    }

    default void onAdShown(String oid) {
    }

    default void onAdOpened(String oid) {
    }

    default void onAdImpression(String oid) {
    }

    default void onAdImpression(String oid, String detail) {
    }

    default void onAdClicked(String oid) {
    }

    default void onRewardEarned(String oid) {
    }

    default void onAdClosed(String oid) {
    }

    default void onAdDismissed(String oid) {
    }

    default void onAdFailed(String oid) {
    }

    default void onAdFailed(String oid, String error) {
    }

    default void onAdError(String oid, String error) {
    }

    default void onError(String oid, String error) {
    }

    default void onAdEvent(String event, String detail) {
    }

    /** Logs the events that listeners hand on. */
    final class AdEventDispatcher {
        private static final String TAG = "ValtaRa";

        public static void dispatchError(String oid, String error) {
            Log.w(TAG, "ad error " + oid + ": " + error);
        }

        public static void onError(String oid, String error) {
            dispatchError(oid, error);
        }

        public static void onAdEvent(String event, String detail) {
            Log.d(TAG, "ad event " + event + ": " + detail);
        }

        public static void onAdImpression(String oid, String detail) {
            Log.d(TAG, "ad impression " + oid + ": " + detail);
        }

        public void handleAdEvent(String event, String detail) {
            onAdEvent(event, detail);
        }

        public void catchAdErrorEvent(String oid, String error) {
            dispatchError(oid, error);
        }
    }
}
