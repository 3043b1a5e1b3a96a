package installcheck;

import android.content.Context;
import android.content.pm.PackageManager;

import keyboards.KeyboardPackages;

/** Finds which of the known keyboard apps is installed. */
public final class InstallChecker {
    private static final String[] PACKAGES = {
            KeyboardPackages.PRO, KeyboardPackages.KIKA, KeyboardPackages.KIKA_ALT, KeyboardPackages.IKEY};

    /** The first known keyboard package installed (status 0), or status 1 when there is none. */
    public PkgInfo getInstalledPkgInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String pkg : PACKAGES) {
            try {
                packageManager.getPackageInfo(pkg, 0);
                return new PkgInfo(0, pkg);
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // try the next one
            }
        }
        return new PkgInfo(1, null);
    }

    public static final class Holder {
        public static final InstallChecker INSTANCE = new InstallChecker();
    }
}
