package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import app.context.AppContextHolder;
import app.context.ContextRegistry;

/** The Application: fills the process-wide context holders before any screen starts. */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance != null ? instance.getApplicationContext() : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.getInstance().init(this);
        ContextRegistry.instance = new ContextRegistry(this);
        // Remote config, analytics and ads are started here once they are wired.
    }
}
