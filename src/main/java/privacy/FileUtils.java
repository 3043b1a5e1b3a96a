package privacy;

import android.app.Dialog;

/** The first-run privacy dialog while it is up, and the countries that get the EU consent flow. */
public final class FileUtils {
    public static Dialog privacyDialog;

    /** ISO codes of the EU member states and the United Kingdom (28). */
    public static final String[] keys = {
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB"};

    private FileUtils() {
    }

    /** Closes the dialog if it is up. */
    static void dismissDialog() {
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
    }
}
