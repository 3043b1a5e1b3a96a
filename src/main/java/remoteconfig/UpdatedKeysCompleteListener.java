/*
 * Handles the end of activating a realtime Remote Config update. On success it removes the updated
 * keys from RemoteConfig's string cache, so getString reads them from the client again. It then
 * calls onUpdate on each registered listener. RemoteConfig's update listener creates it with the
 * updated key set.
 */
package remoteconfig;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class UpdatedKeysCompleteListener implements OnCompleteListener {
    public final Set updateKeys;

    public UpdatedKeysCompleteListener(Set set) {
        this.updateKeys = set;
    }

    @Override
    public final void onComplete(Task task) {
        Set set = updateKeys;
        // A failed activation keeps the cache and notifies no one.
        if (task.isSuccessful()) {
            // Drop cached values of the keys that were updated
            if (!RemoteConfig.cache.isEmpty()) {
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    RemoteConfig.cache.remove(str);
                }
            }
            ArrayList<RemoteConfig.ConfigUpdateListener> listeners = RemoteConfig.listeners;
            if (!listeners.isEmpty()) {
                // Iterating over a copy lets listeners add or remove themselves during onUpdate
                // without a ConcurrentModificationException.
                Iterator it2 = CollectionsKt.toList(listeners).iterator();
                while (it2.hasNext()) {
                    RemoteConfig.ConfigUpdateListener next2 = (RemoteConfig.ConfigUpdateListener) it2.next();
                    next2.onUpdate();
                }
            }
        }
    }
}
