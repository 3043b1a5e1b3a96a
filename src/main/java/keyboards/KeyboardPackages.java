package keyboards;

/**
 * Packages of the keyboard apps that install events tell apart. The tree does not name them, so
 * these are placeholders that match no installed app.
 */
public final class KeyboardPackages {
    public static final String PRO = "keyboard.pro.placeholder";
    public static final String KIKA = "keyboard.main.placeholder";
    public static final String KIKA_ALT = "keyboard.main.alt.placeholder";
    public static final String IKEY = "keyboard.ikey.placeholder";

    private KeyboardPackages() {
    }
}
