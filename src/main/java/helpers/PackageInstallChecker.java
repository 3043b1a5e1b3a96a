package helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Installed packages: asks the system to uninstall one. */
public final class PackageInstallChecker {
    private PackageInstallChecker() {
    }

    public static void uninstall(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
