/*
 * Static helpers over the package manager. isInstalled counts a package as present when its info
 * can be read. uninstall opens the system's delete screen for a package: URI.
 */
package helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/** Installed packages: whether one is installed; asks the system to uninstall one. */
public final class PackageInstallChecker {
    private PackageInstallChecker() {
    }

    public static boolean isInstalled(Context context, String packageName) {
        // A null or empty name gives false without asking the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void uninstall(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // The new-task flag is needed when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
