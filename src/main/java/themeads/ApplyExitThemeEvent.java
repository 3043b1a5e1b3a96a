package themeads;

import ads.ActivityAdUnit;

/** Activity ad unit with id sd_apply_exit_i; use the shared INSTANCE. */
public final class ApplyExitThemeEvent extends ActivityAdUnit {
    public static final ApplyExitThemeEvent INSTANCE = new ApplyExitThemeEvent();

    public ApplyExitThemeEvent() {
        super("sd_apply_exit_i");
    }
}
