package language;

import java.util.Locale;

/** The keyboard's current input language; it starts as the device's language. */
public final class LanguageConfig {
    public static final LanguageConfig INSTANCE = new LanguageConfig();

    public String currentLanguage = Locale.getDefault().toString();

    private LanguageConfig() {
    }
}
