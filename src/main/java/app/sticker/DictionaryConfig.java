package app.sticker;

/** The personal dictionary's mode, read when the app menu opens the user dictionary. */
public final class DictionaryConfig {
    public static int mode;

    private DictionaryConfig() {
    }
}
