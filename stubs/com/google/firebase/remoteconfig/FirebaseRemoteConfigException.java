// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): error passed to ConfigUpdateListener.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
