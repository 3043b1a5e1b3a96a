package androidx.core.util;

/**
 * One step of a hashCode: adds the text's hash to the running value and multiplies the sum.
 */
public final class a_2 {
    public static int b(String text, int hash, int multiplier) {
        return (text.hashCode() + hash) * multiplier;
    }
}
