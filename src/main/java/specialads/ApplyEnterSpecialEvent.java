package specialads;

import ads.ActivityAdUnit;

/** Activity ad unit with id diy_apply_enter_i; use the shared INSTANCE. */
public final class ApplyEnterSpecialEvent extends ActivityAdUnit {
    public static final ApplyEnterSpecialEvent INSTANCE = new ApplyEnterSpecialEvent();

    public ApplyEnterSpecialEvent() {
        super("diy_apply_enter_i");
    }
}
