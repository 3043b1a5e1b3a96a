/*
 * Callback base with start, stop and result hooks that default to no-ops.
 */
package download.progress;

public abstract class ProgressCallback {
    public void onStart() {
    }

    public void onStop() {
    }

    public void onResult(Object obj) {
    }
}
