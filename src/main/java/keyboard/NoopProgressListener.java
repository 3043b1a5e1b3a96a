/*
 * Supplies a BothLineProgress.ProgressListener that adds no behavior of its own.
 */
package keyboard;

import com.bralerix.floatingkbd.BothLineProgress;

public final class NoopProgressListener implements BothLineProgress.ProgressListener {
}
