/*
 * Single shared activity ad unit, created once with its fixed key.
 */
package app.state;

import ads.ActivityAdUnit;

public final class UnlockRwState extends ActivityAdUnit {
    public static final UnlockRwState instance = new UnlockRwState();

    public UnlockRwState() {
        super("st_unlock_rw");
    }
}
