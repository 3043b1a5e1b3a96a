package adcore;

import android.app.Activity;
import android.view.ViewGroup;

import ad.NativeAd;
import adevents.AdEventListener;
import adscene.AdScenes;

/** Finds the placement of an oid among the current scenes, loads it and hands out its ads. */
public final class AdCenter {
    public static final AdCenter INSTANCE = new AdCenter();

    private AdCenter() {
    }

    public AdInstance getAd(String oid) {
        for (AdInstance scene : AdScenes.scenes) {
            if (scene.key().equals(oid)) {
                return scene;
            }
        }
        return null;
    }

    /** Loads an ad for oid (nothing when the config has no such placement). */
    public void show(Activity activity, String oid, AdEventListener listener) {
        AdInstance instance = getAd(oid);
        if (instance != null) {
            instance.load(activity, listener);
        }
    }

    /** Puts a loaded native ad of oid into parent and returns it; null when none is loaded. */
    public NativeAd showNativeAd(ViewGroup parent, String oid, AdEventListener listener, Activity activity) {
        AdInstance instance = getAd(oid);
        if (instance == null) {
            return null;
        }
        instance.addListener(listener);
        NativeAd ad = instance.takeNativeAd();
        if (ad != null) {
            ad.attachTo(parent);
            instance.onNativeShown(ad);
        }
        return ad;
    }
}
