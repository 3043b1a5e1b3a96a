/*
 * Null-tolerant string helpers: an emptiness test, whitespace trimming, and all-lowercase or
 * all-uppercase checks that return false for null or empty input.
 */
package strings;

public final class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Strips leading and then trailing Character.isWhitespace characters. Null and empty input
     * come back unchanged, so "  ab \n" becomes "ab" and "   " becomes "".
     */
    public static String trim(String str) {
        if (!isEmpty(str)) {
            int len = str.length();
            if (len != 0) {
                int st = 0;
                while (st != len && Character.isWhitespace(str.charAt(st))) {
                    st++;
                }
                str = str.substring(st);
            }
            if (!isEmpty(str)) {
                int end = str.length();
                while (end != 0 && Character.isWhitespace(str.charAt(end - 1))) {
                    end--;
                }
                str = str.substring(0, end);
            }
        }
        return str;
    }

    /**
     * Any character that is not lowercase, such as a digit, space or punctuation mark, gives
     * false: "abc" is true, while "ab c" is false.
     */
    public static boolean isAllLowerCase(final CharSequence cs) {
        if (cs == null || isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            if (Character.isLowerCase(cs.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Any character that is not uppercase gives false: "ABC" is true, while "AB1" is false.
     */
    public static boolean isAllUpperCase(final CharSequence cs) {
        if (cs == null || isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            if (Character.isUpperCase(cs.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }
}
