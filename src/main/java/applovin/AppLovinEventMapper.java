package applovin;

import com.kk.valtara.config.AdFormat;
import com.kk.valtara.config.AdUnit;

import java.util.Map;

import TalbeDex.AdSlot;
import kotlin.jvm.functions.Function2;
import listener.AdUnitListener;

/**
 * Makes the MAX slot for a unit's format (interstitial and rewarded); MAX native layouts and the
 * revenue sink are kept for the placements.
 */
public final class AppLovinEventMapper {
    public final Map layouts;
    public final Function2 revenueListener;

    public AppLovinEventMapper(Map layouts, Function2 revenueListener) {
        this.layouts = layouts;
        this.revenueListener = revenueListener;
    }

    /** Null for a format with no MAX slot here. */
    public AdSlot map(String oid, AdUnit adUnit, AdUnitListener listener) {
        int format = adUnit.getFormat();
        return format == AdFormat.INTERSTITIAL || format == AdFormat.REWARDED ? new MaxAdSlot(oid, adUnit, listener) : null;
    }
}
