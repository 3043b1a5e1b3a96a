package language;

import java.util.Locale;

/** One keyboard language: its key (a locale such as en_US) and its display name. */
public final class LanguageItem {
    public final String key;
    public final String name;

    public LanguageItem(String key) {
        this.key = key;
        this.name = Locale.forLanguageTag(key.replace('_', '-')).getDisplayName();
    }
}
