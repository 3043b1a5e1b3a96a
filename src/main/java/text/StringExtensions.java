package text;

/** String checks named by the theme detail and sound screens. */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** True when the text is null or holds only whitespace (an empty text counts as blank). */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmptyOrBlank(CharSequence text) {
        return isBlank(text);
    }

    /** Tag of the ad layer's log lines (AdManager sets it). */
    public static String logTag;

    public static void setLogTag(String tag) {
        logTag = tag;
    }
}
