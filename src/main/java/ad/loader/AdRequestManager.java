/*
 * Hands out ad requests per ad unit id and tracks the ones still pending. initialize creates the
 * unit map, the pending map and the request pool, so it has to run before obtainAd, which reads
 * all three. obtainAd reuses or creates an AdUnit for the id, takes a request from the pool, and
 * appends that request to the id's pending list. Every unit created here returns the one shared
 * listener, and all four of its callbacks run the same sweep over the pending list of the
 * request's unit.
 */
package ad.loader;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adevent.AdRequestListener;
import adrequest.AdRequest;
import adrequest.AdRequestPool;
import adrequest.AdUnit;

public final class AdRequestManager implements AdComponent {
    public AdRequestPool pool;
    /**
     * Ad units keyed by unit id; an id gets its unit on its first obtainAd call and keeps it
     * afterwards.
     */
    public HashMap loaders;
    /**
     * Request lists keyed by unit id; obtainAd appends to them and the listener prunes them.
     */
    public HashMap pendingAds;

    // Drops the finished requests that carry no ad id from the pending list of their unit
    public AdRequestListener listener;

    public AdRequestManager() {
        this.listener = new AdRequestListener() {
            @Override // AdRequestListener
            public void onAdLoaded(AdRequest ad) {
                String adPlacement = ad.unit.unitId;
                List arrayList = (List) AdRequestManager.this.pendingAds.get(adPlacement);

                // Removing at i shifts later entries left, so i and size both step back to
                // re-check the same index. With adIds null, null, "a", the loop removes index 0
                // twice and ends with one entry.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.isEmpty(((AdRequest) arrayList.get(i)).adId)) {
                        arrayList.remove(i);
                        i--;
                        size--;
                    }
                }
            }

            @Override // AdRequestListener
            public void onAdFailed(AdRequest ad) {
                String adPlacement = ad.unit.unitId;
                List arrayList = (List) AdRequestManager.this.pendingAds.get(adPlacement);

                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.isEmpty(((AdRequest) arrayList.get(i)).adId)) {
                        arrayList.remove(i);
                        i--;
                        size--;
                    }
                }
            }

            @Override // AdRequestListener
            public void onAdShown(AdRequest ad) {
                String adPlacement = ad.unit.unitId;
                List arrayList = (List) AdRequestManager.this.pendingAds.get(adPlacement);

                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.isEmpty(((AdRequest) arrayList.get(i)).adId)) {
                        arrayList.remove(i);
                        i--;
                        size--;
                    }
                }
            }

            @Override // AdRequestListener
            public void onAdClosed(AdRequest ad) {
                String adPlacement = ad.unit.unitId;
                List arrayList = (List) AdRequestManager.this.pendingAds.get(adPlacement);

                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    if (TextUtils.isEmpty(((AdRequest) arrayList.get(i)).adId)) {
                        arrayList.remove(i);
                        i--;
                        size--;
                    }
                }
            }
        };
    }

    /**
     * Has an empty body, so the maps and pool from initialize stay in place.
     */
    @Override
    public void release() {
    }

    @Override
    public void initialize() {
        this.loaders = new HashMap();
        this.pendingAds = new HashMap();
        this.pool = new AdRequestPool();
    }

    /**
     * key goes to the pool together with the unit, while id selects both the unit and the pending
     * list, so two calls with the same id share one AdUnit and one list.
     */
    public final AdRequest obtainAd(String key, String id) {
        AdUnit loader = (AdUnit) this.loaders.get(id);
        if (loader == null) {
            loader = new AdUnit(id) {
                @Override
                public AdRequestListener getListener() {
                    return AdRequestManager.this.listener;
                }
            };
            this.loaders.put(id, loader);
        }

        AdRequest ad = this.pool.obtain(key, loader);

        List list = (List) this.pendingAds.get(id);
        if (list == null) {
            list = new ArrayList();
        }
        list.add(ad);

        // The put is what stores a newly created list; for an existing list it stores the same
        // list again.
        this.pendingAds.put(id, list);

        return ad;
    }
}
