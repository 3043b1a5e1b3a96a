/*
 * Defines NONE as the constant zero, assigned in the static initializer.
 */
package strings;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheConstants {
    public static final int NONE;

    static {
        NONE = 0;
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }
}
