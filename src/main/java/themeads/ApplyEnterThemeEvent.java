package themeads;

import ads.ActivityAdUnit;

/** Activity ad unit with id sd_apply_enter_i; use the shared INSTANCE. */
public final class ApplyEnterThemeEvent extends ActivityAdUnit {
    public static final ApplyEnterThemeEvent INSTANCE = new ApplyEnterThemeEvent();

    public ApplyEnterThemeEvent() {
        super("sd_apply_enter_i");
    }
}
