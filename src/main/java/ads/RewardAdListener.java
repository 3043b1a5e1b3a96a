/*
 * Ad listener that tracks whether a reward was earned between an ad being shown and closed:
 * onAdShown clears rewardEarned, onRewardEarned sets it, and onAdClosed only logs it. Load success
 * and failure both funnel into onAdStateChanged, errors go to the shared dispatcher, and generic
 * events are ignored.
 */
package ads;

import adevents.AdEventListener;

import android.util.Log;

import androidx.annotation.CallSuper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public class RewardAdListener implements AdEventListener {
    /**
     * Reset at each show and set at each reward, so after close it tells whether that showing paid
     * out: show, reward, close leaves true; show, close leaves false.
     */
    public boolean rewardEarned;

    @Override
    public void onError(String oid, String error) {
        AdEventListener.AdEventDispatcher.dispatchError(oid, error);
    }

    @Override
    @CallSuper
    public void onRewardEarned(String oid) {
        this.rewardEarned = true;
        final class RewardEarnedMessage extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return "onRewardEarned rewardEarned " + rewardEarned;
            }

            RewardEarnedMessage() {
                super(0);
            }
        }

        Function0<String> message = new RewardEarnedMessage();
        // The message text is built only when com.facebook.appevents.AppHelpers.debugLog is true.
        if (com.facebook.appevents.AppHelpers.debugLog) {
            Log.d("ThemeLog", message.invoke());
        }

    }

    @Override
    public void onAdClosed(String oid) {
        final class AdClosedMessage extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return "onAdClosed rewardEarned " + rewardEarned;
            }

            AdClosedMessage() {
                super(0);
            }
        }

        Function0<String> message = new AdClosedMessage();
        if (com.facebook.appevents.AppHelpers.debugLog) {
            Log.d("ThemeLog", message.invoke());
        }
    }

    /** A finished or failed load is passed on as onAdStateChanged. */
    @Override
    public void onAdLoaded(String oid) {
        onAdStateChanged(oid);
    }

    @Override
    public void onAdLoadFailed(String oid, String error) {
        // The error text is dropped, so onAdStateChanged cannot tell a failed load from a finished
        // one.
        onAdStateChanged(oid);
    }

    /** The placement's ad has loaded or failed to load. */
    public void onAdStateChanged(String oid) {
    }

    /**
     * Being final, subclasses cannot skip the reset of rewardEarned at show time.
     */
    @CallSuper
    @Override
    public final void onAdShown(String oid) {
        // Cleared at each show so a reward from an earlier ad does not carry over to this one.
        rewardEarned = false;
        final class AdShownMessage extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return "onAdShowed rewardEarned " + rewardEarned;
            }

            AdShownMessage() {
                super(0);
            }
        }

        Function0<String> message = new AdShownMessage();
        if (com.facebook.appevents.AppHelpers.debugLog) {
            Log.d("ThemeLog", message.invoke());
        }

    }

    @Override
    public final void onAdEvent(String oid, String event) {
    }
}
