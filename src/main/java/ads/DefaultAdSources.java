package ads;

import java.util.List;

import events.EventHandler;

/** The built-in ad networks: the AdMob and AppLovin handlers of NativeAdLayouts. */
public final class DefaultAdSources {
    public static final List<EventHandler> sources = NativeAdLayouts.factories;

    private DefaultAdSources() {
    }
}
