package core;

import android.content.Context;

import app.context.AppContextHolder;

/** Static access to the application context held by AppContextHolder. */
public final class ContextProvider {
    private ContextProvider() {
    }

    public static Context getApplicationContext() {
        return AppContextHolder.getInstance().getContext();
    }
}
