package app.errors;

import ul.Intrinsics;

/**
 * Checked exception whose cause is the given throwable; the cause is handed to super before
 * anything else runs.
 */
public final class WrappedException extends Exception {
    public WrappedException(Throwable throwable) {
        super(throwable);
        Intrinsics.g(throwable, "throwable");
    }
}
