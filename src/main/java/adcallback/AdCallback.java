package adcallback;

/**
 * What happens to one show of a full-screen ad.
 */
public interface AdCallback {
    void onDisplayed();

    void onAdClosed();

    void onAdFailedToShow(String message);

    default void onRewarded() {
    }
}
