/*
 * Defines a singleton activity ad unit created with the id sd_apply_enter_i.
 */
package zaltelin;

import ads.ActivityAdUnit;

public final class ApplyEnterEvent extends ActivityAdUnit {
    public static final ApplyEnterEvent INSTANCE = new ApplyEnterEvent();

    public ApplyEnterEvent() {
        super("sd_apply_enter_i");
    }
}
