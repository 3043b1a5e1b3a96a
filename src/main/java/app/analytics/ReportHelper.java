/*
 * Builds analytics parameter bundles. One bundle names which keyboard package is installed, and
 * another copies a TrackSpec's fields into an existing params bundle. Two helpers map a wallpaper
 * Lock to the tag "free" or "ad".
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.bralerix.data.model.wallpaper.Lock;
import com.bralerix.plugin.track.TrackSpec;

import installcheck.InstallChecker;
import installcheck.PkgInfo;

import java.util.Map;

import keyboards.KeyboardPackages;

import kotlin.jvm.internal.Intrinsics;

import tracking.EventParams;

public final class ReportHelper {
    public final static EventParams.AnalyticsParams buildInstalledParams(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        EventParams.AnalyticsParams analyticsParams = new EventParams.AnalyticsParams();
        PkgInfo pkgInfo = InstallChecker.Holder.INSTANCE.getInstalledPkgInfo(context);
        // A status of 1 records "not" and returns early, and any other status treats data as a
        // package name.
        if (pkgInfo.status == 1) {
            analyticsParams.bundle.putString("installed", "not");
            return analyticsParams;
        }
        String installedPackage = (String) pkgInfo.data;
        // The package is matched against four known names, and two of them both give "kika"; for
        // example KIKA_ALT yields "kika", and a package matching none of them yields "other".
        String installed = Intrinsics.areEqual(installedPackage, KeyboardPackages.PRO) ? "pro" : (Intrinsics.areEqual(installedPackage, KeyboardPackages.KIKA) || Intrinsics.areEqual(installedPackage, KeyboardPackages.KIKA_ALT)) ? "kika" : Intrinsics.areEqual(installedPackage, KeyboardPackages.IKEY) ? "ikey" : "other";
        analyticsParams.bundle.putString("installed", installed);
        return analyticsParams;
    }

    public final static void fillTrackParams(EventParams.AnalyticsParams analyticsParams, TrackSpec trackSpec) {
        Bundle bundle = analyticsParams.bundle;
        // open_type comes from a static field, so it reflects whatever value was stored there
        // last.
        bundle.putString("open_type", com.google.gson.internal.StoreOpenSource.openType);
        Bundle bundle2 = new Bundle();
        // Empty strings are skipped, so a missing field leaves its key unset and does not write an
        // empty value.
        if (trackSpec.getPageName().length() > 0) {
            bundle2.putString("page_name", trackSpec.getPageName());
        }
        if (trackSpec.getType().length() > 0) {
            bundle2.putString("type", trackSpec.getType());
        }
        if (trackSpec.getTitle().length() > 0) {
            bundle2.putString("title", trackSpec.getTitle());
        }
        if (trackSpec.getKey().length() > 0) {
            bundle2.putString("key", trackSpec.getKey());
        }
        if (trackSpec.isTp().length() > 0) {
            bundle2.putString("is_tp", trackSpec.isTp());
        }
        if (trackSpec.getUnlockType().length() > 0) {
            bundle2.putString("unlock_type", trackSpec.getUnlockType());
        }
        // Unlike the string fields, a cost of zero is still sent as "0"; only negative counts are
        // left out.
        if (trackSpec.getCostCnt() >= 0) {
            bundle2.putString("cost_cnt", String.valueOf(trackSpec.getCostCnt()));
        }
        if (trackSpec.getUnlockList().length() > 0) {
            bundle2.putString("unlock_list", trackSpec.getUnlockList());
        }
        if (trackSpec.getTarget().length() > 0) {
            bundle2.putString("target", trackSpec.getTarget());
        }
        // Extras are written last into bundle2, so an extra named like a fixed key, such as
        // "type", replaces the value set above.
        Map<String, String> extras = trackSpec.getExtras();
        if (!extras.isEmpty()) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                bundle2.putString(entry.getKey(), entry.getValue());
            }
        }
        // putAll overwrites any keys that analyticsParams already held, including open_type if an
        // extra uses that name.
        bundle.putAll(bundle2);
    }

    public final static String getLockTag(Lock lock) {
        // A null lock or a lock of type 0 gives "free", and any other type gives "ad".
        return lock == null ? "free" : lock.getType() != 0 ? "ad" : "free";
    }

    public final static String getLockLabel(Lock lock) {
        // Uses exactly the same mapping as getLockTag.
        return lock == null ? "free" : lock.getType() != 0 ? "ad" : "free";
    }
}
