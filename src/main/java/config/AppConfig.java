package config;

/**
 * Keyboard-wide switches. While blocked is set, the toolbar ignores clicks.
 */
public final class AppConfig {
    public static volatile boolean blocked;

    private AppConfig() {
    }
}
