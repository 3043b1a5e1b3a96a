package remoteconfig;

import android.text.TextUtils;
import android.util.Log;

import ca.g_2;

import com.facebook.appevents.i_2;
import com.google.android.gms.common.util.BiConsumer;

import da.f_2;
import da.k_2;
import da.l_2;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;

public final class RemoteConfig {
    public static volatile boolean initialized;

    public static final RemoteConfig instance = new RemoteConfig();
    /**
     * Holds only non-empty values, so an empty result is never cached and is looked up again on
     * every call.
     */
    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public static final ArrayList<ConfigUpdateListener> listeners = new ArrayList<>(1);
    /**
     * getString reads the ca.e_2 client through config.getValue(); DefaultsInitializer.invoke
     * returns that client.
     */
    public static final Lazy config = (Lazy) i_2.h(DefaultsInitializer.instance);

    public static l_2.a_2 registration;
    public static final ca.c configUpdateListener = new ca.c() {
        @Override
        public final void b(g_2 exception) {
        }

        // An empty key set skips activation. Otherwise a completion listener evicts those keys and
        // notifies listeners. Errors passed to b are ignored.
        @Override
        public final void a(ca.b_2 configUpdate) {
            Set<String> set = ((ca.a_2) configUpdate).a;
            if (!set.isEmpty()) {
                RemoteConfig remoteConfig = RemoteConfig.instance;
                ca.e_2.b().a().addOnCompleteListener(new UpdatedKeysCompleteListener(set));
            }
        }
    };

    /**
     * Lookup order is cache, then active container, then defaults container, then "". The result
     * is never null.
     */
    public static final String getString(String str) {
        String value;
        String cached = cache.get(str);
        if (cached == null) {
            cached = "";
        }
        if (cached.length() > 0) {
            Log.i("RemoteConfig", "getString: cache -> key = " + str + " , value = " + cached);
            return cached;
        }
        k_2 handler = ((ca.e_2) config.getValue()).h;
        f_2 activeContainer = k_2.a(handler.c);
        String str2 = null;
        String str3 = null;
        if (activeContainer != null) {
            // A missing key or a JSONException leaves str3 null, so the lookup falls through to
            // the defaults container.
            try {
                str3 = activeContainer.b.getString(str);
            } catch (JSONException e) {
            }
            value = str3;
        } else {
            value = null;
        }
        if (value == null) {
            f_2 defaultsContainer = k_2.a(handler.d);
            if (defaultsContainer != null) {
                try {
                    str2 = defaultsContainer.b.getString(str);
                } catch (JSONException e) {
                }
            }
            if (str2 != null) {
                value = str2;
            } else {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", str));
                value = "";
            }
        } else {
            // Only values from the active container trigger the BiConsumers in handler.a; defaults
            // and the "" fallback do not. Each consumer is queued on handler.b while holding the
            // lock on handler.a.
            final f_2 container = k_2.a(handler.c);
            if (container != null) {
                synchronized (handler.a) {
                    Iterator it = handler.a.iterator();
                    while (it.hasNext()) {
                        final BiConsumer biConsumer = (BiConsumer) it.next();
                        handler.b.execute(new Runnable() {
                            @Override // java.lang.Runnable
                            public final void run() {
                                biConsumer.accept(str, container);
                            }
                        });
                    }
                }
            }
        }
        // Values from both the active and the defaults container are cached, so an eviction is
        // needed for a later update to be seen.
        if (!TextUtils.isEmpty(value)) {
            cache.put(str, value);
        }
        Log.i("RemoteConfig", "getString: remote -> key = " + str + " , value = " + value);
        return value;
    }

    /**
     * Calls onComplete on every registered listener and does nothing when there are none.
     */
    public final void notifyComplete() {
        ArrayList<ConfigUpdateListener> arrayList = listeners;
        if (!arrayList.isEmpty()) {
            Iterator it = kotlin.collections.CollectionsKt.toList(arrayList).iterator();
            while (it.hasNext()) {
                ((ConfigUpdateListener) it.next()).onComplete();
            }
        }
    }

    /**
     * onUpdate follows a successful activation of changed keys; onComplete is sent only through
     * notifyComplete.
     */
    public interface ConfigUpdateListener {
        void onComplete();

        void onUpdate();
    }
}
