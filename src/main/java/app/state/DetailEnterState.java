/*
 * Single shared activity ad unit, created once with its fixed unit key.
 */
package app.state;

import ads.ActivityAdUnit;

public final class DetailEnterState extends ActivityAdUnit {
    public static final DetailEnterState instance = new DetailEnterState();

    public DetailEnterState() {
        super("st_detail_enter_i");
    }
}
