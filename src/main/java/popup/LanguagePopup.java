package popup;

/**
 * The language screen's pop for one language. Its callback (app.ui.listeners.LanguageItemCallback)
 * carries the screen, the row and the language; the first commit calls no member of it.
 */
public final class LanguagePopup {
    private LanguagePopup() {
    }

    public interface Callback {
    }
}
