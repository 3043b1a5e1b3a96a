package common;

/** Whether the try-out screen is in the foreground (between its onStart and onStop). */
public final class AppConfig {
    public static volatile boolean inForeground;

    private AppConfig() {
    }

    public static void setInForeground(boolean value) {
        inForeground = value;
    }
}
