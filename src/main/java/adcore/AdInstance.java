package adcore;

import android.app.Activity;

import com.kk.valtara.config.AdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import TalbeDex.AdSlot;
import ad.Ad;
import ad.NativeAd;
import adcallback.AdCallback;
import adevents.AdEventListener;
import adsource.AdSourceRegistry;
import adwrapper.BaseAdWrapper;
import events.EventHandler;
import listener.AdUnitListener;

/**
 * One placement (oid) of the ad config: its ad units, the ads loaded for it and its listeners.
 * A load walks the units by priority (highest first) through the sources until one fills; when
 * none fills, every listener hears the failure.
 */
public class AdInstance {
    private final String oid;
    private final List<AdUnit> units;
    private final List<Ad> ads = new ArrayList<>();
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean loading;

    public AdInstance(String oid, List<AdUnit> units) {
        this.oid = oid;
        this.units = new ArrayList<>(units);
        Collections.sort(this.units, (a, b) -> Integer.compare(b.getPriority(), a.getPriority()));
    }

    public String key() {
        return oid;
    }

    public List<Ad> ads() {
        return ads;
    }

    public void setAds(List<? extends Ad> loaded) {
        ads.clear();
        ads.addAll(loaded);
    }

    /** Drops the loaded ads; native ones are destroyed. */
    public void clear() {
        for (Ad ad : ads) {
            if (ad instanceof NativeAd) {
                ((NativeAd) ad).destroy();
            }
        }
        ads.clear();
    }

    public void release() {
        clear();
    }

    public Ad getAd() {
        return ads.isEmpty() ? null : ads.get(0);
    }

    public boolean isLoaded(Object unused) {
        return !ads.isEmpty();
    }

    public void addListener(AdEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AdEventListener listener) {
        listeners.remove(listener);
    }

    /** Loads an ad unless one is loaded or loading. */
    public void load(Activity activity, AdEventListener listener) {
        addListener(listener);
        if (loading || !ads.isEmpty()) {
            return;
        }
        loading = true;
        loadFrom(activity, 0, "no ad unit");
    }

    private void loadFrom(Activity activity, int index, String lastError) {
        if (index >= units.size()) {
            loading = false;
            for (AdEventListener l : listeners) {
                l.onAdLoadFailed(oid, lastError);
                l.onError(oid, lastError);
            }
            return;
        }
        AdUnit unit = units.get(index);
        AdSlot slot = null;
        UnitListener unitListener = new UnitListener(activity, index);
        for (EventHandler source : AdSourceRegistry.sources) {
            slot = source.createSlot(oid, unit, unitListener);
            if (slot != null) {
                break;
            }
        }
        if (slot == null) {
            loadFrom(activity, index + 1, "no source for " + unit.getSource());
        } else {
            slot.load(activity);
        }
    }

    /** Shows the first loaded full-screen ad and returns it; null when there is none. */
    public Ad showAd(Activity activity) {
        Ad ad = getAd();
        if (!(ad instanceof BaseAdWrapper)) {
            return null;
        }
        ads.remove(ad);
        ((BaseAdWrapper) ad).show(activity, new AdCallback() {
            @Override
            public void onDisplayed() {
                for (AdEventListener l : listeners) l.onAdShown(oid);
            }

            @Override
            public void onAdClosed() {
                for (AdEventListener l : listeners) l.onAdClosed(oid);
            }

            @Override
            public void onAdFailedToShow(String message) {
                for (AdEventListener l : listeners) l.onAdFailed(oid, message);
            }

            @Override
            public void onRewarded() {
                for (AdEventListener l : listeners) l.onRewardEarned(oid);
            }
        });
        return ad;
    }

    /** Takes the first loaded native ad out of the cache, or null. */
    public NativeAd takeNativeAd() {
        Ad ad = getAd();
        if (!(ad instanceof NativeAd)) {
            return null;
        }
        ads.remove(ad);
        return (NativeAd) ad;
    }

    void onNativeShown(NativeAd ad) {
        for (AdEventListener l : listeners) l.onAdShown(oid);
    }

    private final class UnitListener implements AdUnitListener {
        private final Activity activity;
        private final int index;

        UnitListener(Activity activity, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onAdLoadStart(String unitOid, AdUnit adUnit) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
            loading = false;
            ads.add(ad);
            // onAdDismissed ends the wait for a load: screens that asked for an ad that was not
            // loaded yet (rewarded unlocks) show it there.
            for (AdEventListener l : listeners) {
                l.onAdLoaded(oid);
                l.onAdDismissed(oid);
            }
        }

        @Override
        public void onAdLoadFailed(String unitOid, AdUnit adUnit, String error) {
            loadFrom(activity, index + 1, error);
        }
    }
}
