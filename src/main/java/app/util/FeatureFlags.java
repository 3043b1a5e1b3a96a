package app.util;

/** Switches of the app's optional features. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** The theme creator's button effect page. */
    public static boolean isButtonEffectEnabled() {
        return true;
    }
}
