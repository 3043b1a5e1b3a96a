/*
 * Checked exception wrapping a throwable; its message becomes the cause's toString.
 */
package app.errors;

import kotlin.jvm.internal.Intrinsics;

public final class WrappedException extends Exception {
    public WrappedException(Throwable throwable) {
        super(throwable);
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }
}
