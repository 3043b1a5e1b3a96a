package events;

import com.kk.valtara.config.AdUnit;

import TalbeDex.AdSlot;
import listener.AdUnitListener;

/**
 * One ad network as a source of slots: makes the slot that loads an ad unit of its network, or
 * returns null for a unit of another network.
 */
public interface EventHandler {
    AdSlot createSlot(String oid, AdUnit adUnit, AdUnitListener listener);
}
