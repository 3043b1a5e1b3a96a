package androidx.core.view;

import kotlin.jvm.functions.Function0;

/**
 * The app's posted runnables, chosen by {@code kind}. Kind 1: runs a screen action (a
 * {@link Function0}) once the view it was posted to is laid out.
 */
public final class ActionRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public ActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((Function0<?>) target).invoke();
        }
    }
}
