package ads;

/**
 * Shared activity ad unit for the "splash" oid.
 */
public final class SplashAd extends ActivityAdUnit {
    public static final SplashAd INSTANCE = new SplashAd();

    public SplashAd() {
        super("splash");
    }
}
