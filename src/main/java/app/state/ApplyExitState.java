/*
 * Single shared activity ad unit created once with its fixed key.
 */
package app.state;

import ads.ActivityAdUnit;

public final class ApplyExitState extends ActivityAdUnit {
    public static final ApplyExitState instance = new ApplyExitState();

    public ApplyExitState() {
        super("st_apply_exit_i");
    }
}
