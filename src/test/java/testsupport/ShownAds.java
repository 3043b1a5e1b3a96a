package testsupport;

import java.util.ArrayList;
import java.util.List;

import adevents.AdEventListener;

/** Records the placements shown to the listeners it is added to, in order. */
public final class ShownAds implements AdEventListener {
    public final List<String> oids = new ArrayList<>();

    @Override
    public void onAdShown(String oid) {
        oids.add(oid);
    }
}
