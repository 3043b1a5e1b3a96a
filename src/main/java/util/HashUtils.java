/*
 * Hashes the UTF-8 bytes and writes each of the 16 digest bytes as two hex digits, giving 32
 * characters.
 */
package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** MD5 of a string as lowercase hex ("" for null, empty or no MD5). */
public final class HashUtils {
    private HashUtils() {
    }

    public static String md5(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8))) {
                // %02x formats the byte as unsigned and pads it to two digits: a byte of -1 gives
                // "ff", one of 10 gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
