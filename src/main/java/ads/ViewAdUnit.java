/*
 * Base for placements whose ads render into a view container: ads are shown through
 * AdCenter.showNativeAd into a ViewGroup, and getViewAd hands back the loaded ad only when it is a
 * NativeAd.
 */
package ads;

import valtara.util.ActionHelper;

import adcore.AdCenter;
import adcore.AdInstance;

import ad.Ad;
import ad.NativeAd;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

public abstract class ViewAdUnit extends AdUnit2 {

    public ViewAdUnit(String oid) {
        super(oid);
    }

    // Default-argument variant; shows only into an empty container.
    public static boolean showIntoDefault(ViewAdUnit unit, ViewGroup parent, Activity activity, boolean flag, int mask, Object marker) {
        boolean shown = false;
        // A container that already has a child counts as occupied, so false comes back without
        // calling AdCenter.
        if (parent.getChildCount() > 0) {
            return false;
        } else {
            String unitOid = unit.oid;
            if (AdCenter.INSTANCE.showNativeAd(parent, unitOid, null, activity) != null) {
                shown = true;
            }

            return shown;
        }
    }

    public final NativeAd getViewAd() {
        String unitOid = oid;
        AdInstance instance = AdCenter.INSTANCE.getAd(unitOid);
        Ad ad;
        if (instance != null) {
            ad = instance.getAd();
        } else {
            ad = null;
        }

        NativeAd nativeAd = null;
        if (ad != null) {
            if (ad instanceof NativeAd) {
                nativeAd = (NativeAd) ad;
            } else if (ActionHelper.logEnabled) {
                StringBuilder message = (new StringBuilder()).append("ads from ");
                Log.w(ActionHelper.logTag, message.append(unitOid).append(" should be shown with show()").toString());
            }
        }

        return nativeAd;
    }

    public final NativeAd showInto(ViewGroup parent, Activity activity) {
        // The native ad is shown and the next one loaded. The native container is returned and
        // may be null.
        NativeAd nativeAd = AdCenter.INSTANCE.showNativeAd(parent, oid, null, activity);
        // The reload does not depend on the show result; it runs even when showNativeAd returns
        // null.
        AdCenter.INSTANCE.load(activity, oid, null);
        return nativeAd;
    }
}
