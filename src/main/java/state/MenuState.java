package state;

/**
 * Whether the keyboard's menu board is on screen (set by BoardMenuModule on show and hide).
 */
public final class MenuState {
    public static volatile boolean menuShown;

    private MenuState() {
    }
}
