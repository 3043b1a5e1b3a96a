/*
 * Defines a singleton activity ad unit created with the id sd_detail_enter_i.
 */
package zaltelin;

import ads.ActivityAdUnit;

public final class DetailEnterEvent extends ActivityAdUnit {
    public static final DetailEnterEvent INSTANCE = new DetailEnterEvent();

    public DetailEnterEvent() {
        super("sd_detail_enter_i");
    }
}
