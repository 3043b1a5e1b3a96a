/*
 * Passes ad units whose source is exactly "MAX" to the mapper and returns null for every other
 * unit.
 */
package applovin.handler;

import com.kk.valtara.config.AdUnit;

import TalbeDex.AdSlot;
import applovin.AppLovinEventMapper;
import events.EventHandler;
import listener.AdUnitListener;

/** The AppLovin MAX source: units whose source is "MAX". */
public final class AppLovinEventHandler implements EventHandler {
    public final AppLovinEventMapper mapper;

    public AppLovinEventHandler(AppLovinEventMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public AdSlot createSlot(String oid, AdUnit adUnit, AdUnitListener listener) {
        // Comparing from the literal means a null source does not throw; it returns null like any
        // other source.
        return "MAX".equals(adUnit.getSource()) ? mapper.map(oid, adUnit, listener) : null;
    }
}
