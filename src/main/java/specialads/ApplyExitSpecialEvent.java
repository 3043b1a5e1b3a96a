package specialads;

import ads.ActivityAdUnit;

/** Activity ad unit with id diy_apply_exit_i; use the shared INSTANCE. */
public final class ApplyExitSpecialEvent extends ActivityAdUnit {
    public static final ApplyExitSpecialEvent INSTANCE = new ApplyExitSpecialEvent();

    public ApplyExitSpecialEvent() {
        super("diy_apply_exit_i");
    }
}
