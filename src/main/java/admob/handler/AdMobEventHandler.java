/*
 * One of the sources in AdSourceRegistry that AdInstance asks in turn. It takes only units whose
 * source equals "AdMob" exactly, case included, and hands them to the mapper. It returns null for
 * every other unit, so the next source is asked.
 */
package admob.handler;

import com.kk.valtara.config.AdUnit;

import TalbeDex.AdSlot;
import admob.AdMobEventMapper;
import events.EventHandler;
import listener.AdUnitListener;

/** The AdMob source: units whose source is "AdMob". */
public final class AdMobEventHandler implements EventHandler {
    public final AdMobEventMapper mapper;

    public AdMobEventHandler(AdMobEventMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public AdSlot createSlot(String oid, AdUnit adUnit, AdUnitListener listener) {
        return "AdMob".equals(adUnit.getSource()) ? mapper.map(oid, adUnit, listener) : null;
    }
}
