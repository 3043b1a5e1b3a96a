package app.context;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Process-wide holder of the store created from a context, plus a weakly keyed
 * map of objects to long values.
 */
public final class ContextRegistry {
    public static ContextRegistry instance;
    public ContextStore store;
    public Map<Object, Long> timestamps;

    public ContextRegistry(Context context) {
        store = new ContextStore(context);
        // Weak keys let entries disappear once a key is collected; iterating still requires
        // synchronizing on the map.
        timestamps = Collections.synchronizedMap(new WeakHashMap<Object, Long>());
    }

    public static ContextRegistry getInstance() {
        // Throws NullPointerException with this message while instance is unset.
        return Objects.requireNonNull(instance, "SugarContext has not been initialized properly. Call SugarContext.init(Context) in your Application.onCreate() method and SugarContext.terminate() in your Application.onTerminate() method.");
    }

}
