package com.bralerix.plugin.manager;

import androidx.lifecycle.ViewModelProvider;

/**
 * Robolectric's application for each test (it takes Test + the manifest's application class): the app itself, made
 * after dropping the lifecycle library's static view-model factory, which would still hold an earlier test's
 * Application.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
