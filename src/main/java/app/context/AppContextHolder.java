package app.context;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bralerix.plugin.manager.App;

/**
 * Process-wide holder of the application context and a handler on the main thread.
 * App.onCreate fills it; callers read it through getInstance() (also named get() and current()).
 */
public final class AppContextHolder {
    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public static AppContextHolder current() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /** Takes the application context again from the running App. */
    public void refresh() {
        Context appContext = App.getContext();
        if (appContext != null) {
            context = appContext;
        }
    }

    /** A cool font was picked: the held context is taken again so the new font's resources are read. */
    public void onFontSelected() {
        refresh();
    }
}
