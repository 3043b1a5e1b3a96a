// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here serves.
// There is no config server: the active values are the defaults the app sets, a fetch finds no
// changed keys, and no realtime update ever arrives.
package com.google.firebase.remoteconfig;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final CopyOnWriteArraySet<ConfigUpdateListener> updateListeners = new CopyOnWriteArraySet<>();
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Nothing is ever fetched, so the defaults stay the active values: no key changes. */
    public synchronized Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<Boolean> fetchAndActivate() {
        Log.d("FirebaseRemoteConfig", "fetch: no config server, minimum interval "
                + (settings == null ? 0 : settings.getMinimumFetchIntervalInSeconds()) + " s");
        return activate();
    }

    public synchronized String getString(String key) {
        String value = defaults.get(key);
        if (value == null) {
            Log.w("FirebaseRemoteConfig", "No value of type 'String' exists for parameter key '" + key + "'.");
            return "";
        }
        return value;
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(final ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }
}
