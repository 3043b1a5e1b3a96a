/*
 * Global, static raw HashMap and lock object; HashMap itself is unsynchronized.
 */
package app.cache;

import java.util.HashMap;

public final class SharedCache {

    public static final Object LOCK = new Object();

    public static HashMap cache = new HashMap();
}
