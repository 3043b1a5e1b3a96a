package app.context;

import android.content.Context;

/** The store that ContextRegistry creates from the application context. */
public final class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
