/*
 * Walks the config's ad positions in order and builds one AdInstance per position from its oid and
 * a flat list of units gathered from all its id groups. Null entries at any level and positions
 * without an oid are skipped.
 */
package mapper;

import com.kk.valtara.config.AdConfig;
import com.kk.valtara.config.AdId;
import com.kk.valtara.config.AdUnit;

import java.util.ArrayList;
import java.util.List;

import adcore.AdInstance;

/** Turns the ad config into one AdInstance per position; ids without a value are skipped. */
public final class AdConfigMapper {
    public static final AdConfigMapper INSTANCE = new AdConfigMapper();

    private AdConfigMapper() {
    }

    public static List<AdInstance> toAdInstances(AdConfig config) {
        List<AdInstance> result = new ArrayList<>();
        // A config with no positions gives an empty list, never null.
        if (config.getAdPositions() == null) {
            return result;
        }
        for (AdConfig.AdPosition position : config.getAdPositions()) {
            if (position == null || position.getOid() == null) {
                continue;
            }
            List<AdUnit> units = new ArrayList<>();
            if (position.getAds() != null) {
                for (List<AdId> group : position.getAds()) {
                    if (group == null) continue;
                    for (AdId id : group) {
                        // An id's own format wins over its position's. If both are null, or the id
                        // has no value, the id is dropped. Example: position format 2 and id
                        // format null give a unit of format 2.
                        Integer format = id == null ? null : (id.getFormat() != null ? id.getFormat() : position.getFormat());
                        if (format == null || id.getValue() == null) continue;
                        // A missing priority becomes 0 and a missing source becomes "AdMob".
                        units.add(new AdUnit(format, id.getValue(), id.getPriority() == null ? 0 : id.getPriority(),
                                id.getSource() == null ? "AdMob" : id.getSource()));
                    }
                }
            }
            // A position whose ids were all dropped still gets an instance, with an empty unit
            // list.
            result.add(new AdInstance(position.getOid(), units));
        }
        return result;
    }
}
