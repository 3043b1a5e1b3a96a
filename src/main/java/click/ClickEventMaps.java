package click;

import java.util.Collections;
import java.util.Map;

import admodel.ModelProvider;
import nativead.NativeAdOptionsConfig;

/** Native layouts of a placement group that the ad config of this app does not name: none. */
public final class ClickEventMaps {
    public static final ClickEventMaps INSTANCE = new ClickEventMaps();
    public static final Map<String, NativeAdOptionsConfig> adMobLayouts = Collections.emptyMap();
    public static final Map<String, ModelProvider> appLovinLayouts = Collections.emptyMap();

    private ClickEventMaps() {
    }
}
