package zaltelin;

import ads.ActivityAdUnit;

/**
 * Defines a singleton activity ad unit created with the id sd_detail_exit_i.
 */
public final class DetailExitEvent extends ActivityAdUnit {
    public static final DetailExitEvent INSTANCE = new DetailExitEvent();

    public DetailExitEvent() {
        super("sd_detail_exit_i");
    }
}
