/*
 * Single shared activity ad unit, created once with its fixed unit key.
 */
package app.state;

import ads.ActivityAdUnit;

public final class DetailExitState extends ActivityAdUnit {
    public static final DetailExitState instance = new DetailExitState();

    public DetailExitState() {
        super("st_detail_exit_i");
    }
}
