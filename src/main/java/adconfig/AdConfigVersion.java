package adconfig;

/** Version of the ad config in use (0 when it has none). */
public final class AdConfigVersion {
    public static int version;

    private AdConfigVersion() {
    }
}
