/*
 * Defines a singleton activity ad unit created with the id sd_apply_exit_i.
 */
package zaltelin;

import ads.ActivityAdUnit;

public final class ApplyExitEvent extends ActivityAdUnit {
    public static final ApplyExitEvent INSTANCE = new ApplyExitEvent();

    public ApplyExitEvent() {
        super("sd_apply_exit_i");
    }
}
