package adscene;

import java.util.ArrayList;
import java.util.List;

import adcore.AdInstance;

/** The placements of the current ad config, one AdInstance per oid. */
public final class AdScenes {
    public static final List<AdInstance> scenes = new ArrayList<>();

    private AdScenes() {
    }
}
