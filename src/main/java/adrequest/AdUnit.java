package adrequest;

import adevent.AdRequestListener;

/** One ad unit id of the keyboard; its requests report to getListener(). */
public abstract class AdUnit {
    public final String unitId;

    public AdUnit(String unitId) {
        this.unitId = unitId;
    }

    public abstract AdRequestListener getListener();
}
