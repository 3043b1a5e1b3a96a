/*
 * Single splash placement: an activity-shown ad unit with oid "splash".
 */
package ads;

public final class SplashAd extends ActivityAdUnit {
    public static final SplashAd ad = new SplashAd();

    public SplashAd() {
        super("splash");
    }
}
