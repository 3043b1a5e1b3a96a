package theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.DataSetObservable;
import android.net.Uri;

import app.theme.custom.CustomThemeResource;

import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.google.gson.Gson;

import components.ThemeComponent;
import defaulttheme.DefaultTheme;
import plugintheme.PluginTheme;
import standardtheme.StandardTheme;
import video.ThemeVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Registry of the keyboard themes on this device: the theme packs downloaded by
 * PackThemeDownloadService, theme apps installed as packages, and the applied theme's package,
 * kept in the preferences "theme_manager" under "applied_theme".
 */
public final class ThemeManager {
    private static final String PREFS = "theme_manager";
    private static final String KEY_APPLIED = "applied_theme";
    private static final String KEY_CUSTOM = "custom_themes";

    private final Set<String> downloaded = Collections.synchronizedSet(new HashSet<>());
    private boolean loaded;
    /** The DIY themes, newest first; read from the preferences on first use. */
    private List<CustomTheme2> storedCustomThemes;

    /** Told when a theme has been added. */
    public final DataSetObservable changeNotifier = new DataSetObservable();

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
    /** The same theme for the pages that read its style; a plain default before one is set. */
    public KeyboardSettingsInfo currentTheme = new KeyboardSettingsInfo();

    /** Sets the theme the keyboard draws with; null clears it. */
    public void setTheme(KeyboardSettingsInfo theme) {
        settingsInfo = theme;
        currentTheme = theme != null ? theme : new KeyboardSettingsInfo();
    }

    /** The theme lists that loadThemes fills: DIY themes, installed theme apps, downloaded packs. */
    public final ArrayList<KeyboardSettingsInfo> customThemes = new ArrayList<>();
    public final ArrayList<KeyboardSettingsInfo> localThemes = new ArrayList<>();
    public final ArrayList<KeyboardSettingsInfo> downloadedThemes = new ArrayList<>();
    private final Set<ThemeEvents.ThemeListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    /** Tells the listener of every later loadThemes, as long as it is in use. */
    public void register(ThemeEvents.ThemeListener listener) {
        listeners.add(listener);
    }

    /**
     * Fills the theme lists again: the DIY themes, and the downloaded packs (the applied theme app,
     * if one is applied, is the installed one known here). Then tells the registered listeners and
     * the given one (may be null).
     */
    public void loadThemes(ThemeEvents.ThemeListener listener) {
        refresh();
        customThemes.clear();
        for (CustomTheme2 theme : customThemes()) {
            customThemes.add(new CustomThemeResource(theme));
        }
        downloadedThemes.clear();
        ArrayList<String> packs;
        synchronized (downloaded) {
            packs = new ArrayList<>(downloaded);
        }
        Collections.sort(packs);
        for (String packageName : packs) {
            downloadedThemes.add(findThemePack(packageName));
        }
        localThemes.clear();
        String applied = prefs().getString(KEY_APPLIED, null);
        if (applied != null && !isDownloaded(applied) && !applied.equals(context().getPackageName())) {
            StandardTheme installed = findTheme(applied);
            if (installed != null) {
                localThemes.add(installed);
            }
        }
        for (ThemeEvents.ThemeListener each : new ArrayList<>(listeners)) {
            each.onThemeChanged();
        }
        if (listener != null) {
            listener.onThemeChanged();
        }
    }

    public int getColor(String key) {
        return getColor(key, 0);
    }

    /** A colour of the keyboard's theme by key, or defValue without a theme. */
    public int getColor(String key, int defValue) {
        KeyboardSettingsInfo info = settingsInfo;
        return info != null ? info.getColorOrDefault(key, defValue) : defValue;
    }

    /** A colour of the keyboard's theme as an int, or defValue without a theme. */
    public int getInt(String key, int defValue) {
        return getColor(key, defValue);
    }

    /** The kind of the keyboard's theme (3 for a DIY theme), 0 without a theme. */
    public int getThemeType() {
        return settingsInfo != null ? settingsInfo.getResourceType() : 0;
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

    /** The packages of the downloaded packs, sorted. */
    public List<String> getDownloadedThemes() {
        refresh();
        List<String> names = new ArrayList<>(downloaded);
        Collections.sort(names);
        return names;
    }

    /** Deletes a downloaded pack; the applied theme falls back to the default. */
    public void deleteTheme(String packageName) {
        PackThemeDownloadService.getPackFile(context(), packageName).delete();
        if (isApplied(packageName)) {
            prefs().edit().remove(KEY_APPLIED).apply();
        }
        refresh();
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

    public boolean isThemeAvailable(String packageName) {
        return isThemeInstalled(packageName);
    }

    /** The theme of an installed package (a theme app, or this app's own package), or null. */
    public StandardTheme findTheme(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return null;
        }
        if (packageName.equals(context().getPackageName())) {
            return new DefaultTheme(context());
        }
        try {
            return new StandardTheme(context().createPackageContext(packageName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The downloaded pack of this package, or null. */
    public PluginTheme findThemePack(String packageName) {
        return isDownloaded(packageName) ? new PluginTheme(PackThemeDownloadService.getPackFile(context(), packageName)) : null;
    }

    public KeyboardSettingsInfo findThemeFallback(String packageName) {
        return findThemePack(packageName);
    }

    public List<DefaultTheme> getDefaultThemes() {
        ArrayList<DefaultTheme> themes = new ArrayList<>();
        themes.add(new DefaultTheme(context()));
        return themes;
    }

    /** The default theme or the DIY theme with this package id, or null. */
    public KeyboardSettingsInfo findStoredTheme(String packageName) {
        for (DefaultTheme theme : getDefaultThemes()) {
            if (theme.packageId.equals(packageName)) {
                return theme;
            }
        }
        for (CustomTheme2 theme : customThemes()) {
            if (String.valueOf(theme.timeStamp).equals(packageName)) {
                return new CustomThemeResource(theme);
            }
        }
        return null;
    }

    /** Makes the theme the applied one. */
    public void selectTheme(KeyboardSettingsInfo theme) {
        prefs().edit().putString(KEY_APPLIED, theme.packageName).apply();
    }

    /** The applied theme: its pack, its package, a DIY theme, or this app's default theme. */
    public KeyboardSettingsInfo getCurrentThemeInfo(Context context) {
        String packageName = prefs().getString(KEY_APPLIED, null);
        KeyboardSettingsInfo theme = findThemePack(packageName);
        if (theme == null) {
            theme = findTheme(packageName);
        }
        if (theme == null) {
            theme = findStoredTheme(packageName);
        }
        return theme != null ? theme : getDefaultThemes().get(0);
    }

    /** The video a downloaded pack names under "keyboardBackgroundVideo" (an .mp4 entry). */
    public ThemeVideo findVideo(String themeName) {
        PluginTheme pack = findThemePack(themeName);
        String name = pack == null ? null : pack.values.get("keyboardBackgroundVideo");
        File file = name == null ? null : pack.extract(name + ".mp4", new File(context().getCacheDir(), themeName + ".mp4"));
        return file == null ? null : new ThemeVideo(Uri.fromFile(file));
    }

    /** No theme here is made of components. */
    public ThemeComponent findComponent(String themeName) {
        return null;
    }

    /** The built-in theme a custom theme draws its keys on; this app ships one for every style. */
    public DefaultTheme getThemeForStyle(int style) {
        return getDefaultThemes().get(0);
    }

    private List<CustomTheme2> customThemes() {
        if (storedCustomThemes == null) {
            CustomTheme2[] stored = new Gson().fromJson(prefs().getString(KEY_CUSTOM, "[]"), CustomTheme2[].class);
            storedCustomThemes = new ArrayList<>(Arrays.asList(stored));
        }
        return storedCustomThemes;
    }

    /** Adds a DIY theme, or replaces the one made at the same time, and returns it as a theme. */
    public CustomThemeResource saveCustomTheme(CustomTheme2 theme) {
        List<CustomTheme2> themes = customThemes();
        for (int i = themes.size() - 1; i >= 0; i--) {
            if (themes.get(i).timeStamp == theme.timeStamp) {
                themes.remove(i);
            }
        }
        themes.add(theme);
        Collections.sort(themes);
        return new CustomThemeResource(theme);
    }

    /** The DIY themes, newest first. */
    public List<CustomTheme2> getCustomThemes() {
        return new ArrayList<>(customThemes());
    }

    /** Deletes a DIY theme and writes the rest. */
    public void deleteCustomTheme(CustomTheme2 theme) {
        customThemes().remove(theme);
        persistCustomThemes();
    }

    /** Writes the DIY themes to the preferences. */
    public void persistCustomThemes() {
        prefs().edit().putString(KEY_CUSTOM, new Gson().toJson(customThemes())).apply();
    }

    /** Makes the theme the one the keyboard draws with and the applied one. */
    public void applyTheme(KeyboardSettingsInfo theme) {
        setTheme(theme);
        selectTheme(theme);
    }
}
