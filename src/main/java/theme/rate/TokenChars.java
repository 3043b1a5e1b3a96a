/*
 * Holds 62 byte codes: indices 0 to 25 are a to z, 26 to 51 are A to Z, and 52 to 61 are 0 to 9.
 */
package theme.rate;

import java.util.ArrayList;

public final class TokenChars {

    public static final ArrayList<Byte> CHARS = new ArrayList<>();

    static {
        byte i;
        for (i = 'a'; i <= 'z'; ++i) {
            CHARS.add(i);
        }
        for (i = 'A'; i <= 'Z'; ++i) {
            CHARS.add(i);
        }
        for (i = '0'; i <= '9'; ++i) {
            CHARS.add(i);
        }
    }
}
