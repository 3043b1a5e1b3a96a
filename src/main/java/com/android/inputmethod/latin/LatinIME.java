package com.android.inputmethod.latin;

import android.inputmethodservice.InputMethodService;
import android.view.inputmethod.InputMethod;

/**
 * This app's keyboard service. The running instance is reachable under three names (instance, m,
 * sInstance) by the toolbar entries, boards and pops that live in the same process.
 */
public class LatinIME extends InputMethodService {
    public static LatinIME instance;
    public static LatinIME m;
    public static LatinIME sInstance;

    /** The service's own input-method interface, as the system holds it. */
    public InputMethod inputMethodManager;

    @Override
    public void onCreate() {
        super.onCreate();
        setInstance(this);
    }

    @Override
    public AbstractInputMethodImpl onCreateInputMethodInterface() {
        AbstractInputMethodImpl impl = super.onCreateInputMethodInterface();
        inputMethodManager = (InputMethod) impl;
        return impl;
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            setInstance(null);
        }
        super.onDestroy();
    }

    private static void setInstance(LatinIME ime) {
        instance = ime;
        m = ime;
        sInstance = ime;
    }
}
