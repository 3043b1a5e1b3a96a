package tab;

/**
 * Tab layout of the main screen, read by MainActivity when it reports a shown tab.
 */
public final class TabConfig {
    public static int mode;

    private TabConfig() {
    }
}
