/*
 * Receives the dialog's outcome. The value is true only when five stars lead to the store.
 */
package theme.rate;

public interface RateListener {

    void onResult(boolean isGoPlay);
}
