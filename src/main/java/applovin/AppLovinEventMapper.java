package applovin;

import com.kk.valtara.config.AdUnit;

import java.util.Map;

import TalbeDex.AdSlot;
import kotlin.jvm.functions.Function2;
import listener.AdUnitListener;

/**
 * MAX units with their native layouts and revenue sink. The tree has no MAX loader, so no MAX
 * format is loaded here.
 */
public final class AppLovinEventMapper {
    public final Map layouts;
    public final Function2 revenueListener;

    public AppLovinEventMapper(Map layouts, Function2 revenueListener) {
        this.layouts = layouts;
        this.revenueListener = revenueListener;
    }

    public AdSlot map(String oid, AdUnit adUnit, AdUnitListener listener) {
        return null;
    }
}
