package adrequest;

import adevent.AdRequestListener;

/**
 * A keyboard module's request for an ad of one unit, made by AdRequestPool. No ad network serves
 * the keyboard units here, so no ad is ever delivered: getAd() stays null and events sent to the
 * request are dropped. destroy() tells the unit's listener that the request is closed and gives
 * the request back to its pool.
 */
public class AdRequest {
    public String key;
    public AdUnit unit;
    public String adId;
    private final AdRequestPool pool;

    AdRequest(AdRequestPool pool) {
        this.pool = pool;
    }

    public Object getAd() {
        return null;
    }

    public void sendEvent(String name, Object value) {
    }

    public void destroy() {
        adId = null;
        AdRequestListener listener = unit == null ? null : unit.getListener();
        if (listener != null) {
            listener.onAdClosed(this);
        }
        pool.recycle(this);
    }
}
