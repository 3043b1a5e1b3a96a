package themeads;

import ads.ViewAdUnit;

/** The native ad unit of the try-out screen, id kb_setup_na; use the shared INSTANCE. */
public final class AdUnitHolder extends ViewAdUnit {
    public static final AdUnitHolder INSTANCE = new AdUnitHolder();

    public AdUnitHolder() {
        super("kb_setup_na");
    }
}
