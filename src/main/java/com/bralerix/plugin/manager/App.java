/*
 * Sets up the shared context holders, agent helper, remote config and analytics as the process
 * starts.
 */
package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import agent.util.AgentHelper;
import app.context.AppContextHolder;
import analytics.Analytics;
import app.context.ContextRegistry;
import remoteconfig.RemoteConfig;

/** The Application: fills the process-wide context holders before any screen starts. */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        // Null until onCreate has run.
        return instance != null ? instance.getApplicationContext() : null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance and getContext already return this app while the helpers below
        // start.
        instance = this;
        AppContextHolder.getInstance().init(this);
        ContextRegistry.instance = new ContextRegistry(this);
        AgentHelper.init(this);
        RemoteConfig.instance.start(this);
        Analytics.init(this);
    }
}
