package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Registry of the keyboard themes on this device: the theme packs downloaded by
 * PackThemeDownloadService, theme apps installed as packages, and the applied theme's package,
 * kept in the preferences "theme_manager" under "applied_theme".
 */
public final class ThemeManager {
    private static final String PREFS = "theme_manager";
    private static final String KEY_APPLIED = "applied_theme";

    private final Set<String> downloaded = Collections.synchronizedSet(new HashSet<>());
    private boolean loaded;

    public static final class Holder {
        public static final ThemeManager INSTANCE = new ThemeManager();
        public static final ThemeManager instance = INSTANCE;
    }

    public static final class ThemeManagerHolder {
        public static final ThemeManager INSTANCE = Holder.INSTANCE;
        public static final ThemeManager instance = INSTANCE;
    }

    /** The settings of the theme the keyboard draws with; null until one is set. */
    public KeyboardSettingsInfo settingsInfo;

    /** A colour of the keyboard's theme by key, or defValue without a theme. */
    public int getColor(String key, int defValue) {
        KeyboardSettingsInfo info = settingsInfo;
        return info != null ? info.getColorOrDefault(key, defValue) : defValue;
    }

    private static Context context() {
        return App.getContext();
    }

    private SharedPreferences prefs() {
        return context().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Reads the downloaded packs again from the pack folder. */
    public void refresh() {
        File folder = PackThemeDownloadService.getPackFile(context(), "x").getParentFile();
        String[] names = folder == null ? null : folder.list();
        synchronized (downloaded) {
            downloaded.clear();
            if (names != null) {
                for (String name : names) {
                    if (name.endsWith(".zip")) {
                        downloaded.add(name.substring(0, name.length() - 4));
                    }
                }
            }
            loaded = true;
        }
    }

    public void refreshLocalThemes() {
        refresh();
    }

    public void onThemeDownloaded() {
        refresh();
    }

    public boolean isDownloaded(String packageName) {
        if (!loaded) {
            refresh();
        }
        return downloaded.contains(packageName);
    }

    /** A downloaded pack, or a theme app installed on the device. */
    public boolean isThemeInstalled(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        if (isDownloaded(packageName)) {
            return true;
        }
        try {
            context().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean canApply(String packageName) {
        return isThemeInstalled(packageName);
    }

    public boolean isApplied(String packageName) {
        return packageName != null && !packageName.isEmpty()
                && packageName.equals(prefs().getString(KEY_APPLIED, null));
    }
}
