/*
 * Single-method callback: refresh takes no arguments and returns nothing.
 */
package theme.button;

public interface ThemeRefreshListener {
    void refresh();
}
