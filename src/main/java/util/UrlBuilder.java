package util;

/** Outlined string-building tails of the app's toString methods. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** Appends {@code value} and {@code end} and returns the text. */
    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }

    /** Appends {@code value} and the closing character and returns the text. */
    public static String appendAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
}
