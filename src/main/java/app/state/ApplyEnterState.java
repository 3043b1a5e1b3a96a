/*
 * Single shared activity ad unit, created once with its fixed unit key.
 */
package app.state;

import ads.ActivityAdUnit;

public final class ApplyEnterState extends ActivityAdUnit {
    public static final ApplyEnterState instance = new ApplyEnterState();

    public ApplyEnterState() {
        super("st_apply_enter_i");
    }
}
