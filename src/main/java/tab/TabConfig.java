package tab;

/** How the main screen's tabs are laid out; 0 is the default four-tab bar. */
public final class TabConfig {
    public static int mode;

    private TabConfig() {
    }
}
