package input;

import java.util.Locale;

import com.android.inputmethod.latin.LatinIME;

import app.context.AppContextHolder;

/**
 * The keyboard's settings: its locale, and the helper that hands the settings to the running
 * keyboard service.
 */
public final class SettingsManager {
    public static final SettingsManager instance = new SettingsManager();
    public static final SettingsHelper settingsHelper = new SettingsHelper();

    /** The keyboard's locale: the one the app's resources are in. */
    public Locale getLocale() {
        return AppContextHolder.getInstance().getContext().getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Plain stand-in for the keyboard engine's settings hand-over, which the first commit does not
     * hold: the stand-in keyboard reads no settings, so apply has nothing to hand over.
     */
    public static final class SettingsHelper {
        public void apply(LatinIME ime) {
        }
    }
}
