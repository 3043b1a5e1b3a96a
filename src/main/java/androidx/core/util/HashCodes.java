package androidx.core.util;

/**
 * One step of a hashCode: adds the text's hash to the running value and multiplies the sum.
 */
public final class HashCodes {
    public static int addString(String text, int hash, int multiplier) {
        return (text.hashCode() + hash) * multiplier;
    }
}
