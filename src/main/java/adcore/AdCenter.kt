package adcore

import ad.NativeAd
import adevents.AdEventListener
import adscene.AdScenes
import android.app.Activity
import android.view.ViewGroup

/** Finds the placement of an oid among the current scenes, loads it and hands out its ads. */
object AdCenter {

    fun getAd(oid: String): AdInstance? = AdScenes.scenes.firstOrNull { it.key() == oid }

    /** Loads an ad for oid (nothing when the config has no such placement). */
    fun load(activity: Activity, oid: String, listener: AdEventListener?) {
        getAd(oid)?.load(activity, listener)
    }

    /** Puts a loaded native ad of oid into parent and returns it; null when none is loaded. */
    fun showNativeAd(parent: ViewGroup, oid: String, listener: AdEventListener?, activity: Activity?): NativeAd? {
        val instance = getAd(oid) ?: return null
        instance.addListener(listener)
        val ad = instance.takeNativeAd() ?: return null
        ad.attachTo(parent)
        instance.onNativeShown(ad)
        return ad
    }
}
