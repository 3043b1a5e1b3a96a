package strings;

/** String building helper of the generated toString methods. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** Appends the value and the closing character, and returns the text. */
    public static String appendAndClose(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }

    /** Appends the value and the closing text, and returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }
}
