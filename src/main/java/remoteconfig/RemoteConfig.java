package remoteconfig;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListenerRegistration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RemoteConfig {
    public static volatile boolean isInitialized;

    public static final RemoteConfig instance = new RemoteConfig();
    /**
     * Holds only non-empty values, so an empty result is never cached and is looked up again on
     * every call.
     */
    public static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public static final ArrayList<ConfigUpdateListener> listeners = new ArrayList<>(1);
    /**
     * getString reads the FirebaseRemoteConfig client through config.getValue();
     * DefaultsInitializer.invoke returns that client.
     */
    public static final Lazy config = LazyKt.lazy(DefaultsInitializer.instance);

    public static ConfigUpdateListenerRegistration registration;
    public static final com.google.firebase.remoteconfig.ConfigUpdateListener configUpdateListener = new com.google.firebase.remoteconfig.ConfigUpdateListener() {
        @Override
        public final void onError(FirebaseRemoteConfigException exception) {
        }

        // An empty key set skips activation. Otherwise a completion listener evicts those keys and
        // notifies listeners. Errors passed to onError are ignored.
        @Override
        public final void onUpdate(ConfigUpdate configUpdate) {
            Set<String> set = configUpdate.getUpdatedKeys();
            if (!set.isEmpty()) {
                RemoteConfig remoteConfig = RemoteConfig.instance;
                FirebaseRemoteConfig.getInstance().activate().addOnCompleteListener(new UpdatedKeysCompleteListener(set));
            }
        }
    };

    /**
     * Called once by the Application: builds the client with its defaults, listens for realtime
     * updates, then fetches and activates. When that completes (with or without new values),
     * isInitialized is set and the listeners hear onComplete.
     */
    public final void start(Context context) {
        FirebaseApp.initializeApp(context);
        FirebaseRemoteConfig client = (FirebaseRemoteConfig) config.getValue();
        registration = client.addOnConfigUpdateListener(configUpdateListener);
        client.fetchAndActivate().addOnCompleteListener(task -> {
            isInitialized = true;
            notifyComplete();
        });
    }

    /**
     * Lookup order is cache, then the client (active values, then defaults, then ""). The result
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
        value = ((FirebaseRemoteConfig) config.getValue()).getString(str);
        // Active and default values alike are cached, so an eviction is needed for a later update
        // to be seen.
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
            Iterator it = CollectionsKt.toList(arrayList).iterator();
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
