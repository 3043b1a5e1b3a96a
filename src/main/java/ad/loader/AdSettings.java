package ad.loader;

/**
 * Whether the keyboard menu shows its ad row. The row is always offered; whether an ad fills it
 * is up to the ad network.
 */
public final class AdSettings {
    private AdSettings() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
