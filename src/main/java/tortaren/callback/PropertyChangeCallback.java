/*
 * Single-method callback: onChanged receives a String and an int and returns nothing.
 */
package tortaren.callback;

public interface PropertyChangeCallback {
    void onChanged(String str, int i);
}
