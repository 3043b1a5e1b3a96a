// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): the keys a realtime update changed.
package com.google.firebase.remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public abstract Set<String> getUpdatedKeys();

    public static ConfigUpdate create(final Set<String> updatedKeys) {
        return new ConfigUpdate() {
            @Override
            public Set<String> getUpdatedKeys() {
                return updatedKeys;
            }
        };
    }
}
