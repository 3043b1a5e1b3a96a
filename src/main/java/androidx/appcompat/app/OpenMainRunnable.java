package androidx.appcompat.app;

import com.bralerix.ui.entry.EntryActivity;

/**
 * The app's posted runnables, chosen by {@code kind}. Kind 1: the splash is done, so its host
 * activity opens the main screen.
 */
public final class OpenMainRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public OpenMainRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((EntryActivity) target).openMain();
        }
    }
}
