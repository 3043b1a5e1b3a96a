package app.sticker;

import java.util.List;

import plugintheme.PluginTheme;
import theme.ThemeManager;

/** The theme page of my downloads: the downloaded theme packs; Edit deletes one. */
public class ThemeFragment extends DownloadListPageFragment<String> {

    @Override
    protected List<String> loadItems() {
        return ThemeManager.Holder.INSTANCE.getDownloadedThemes();
    }

    /** The pack's name; its package when the pack names none. */
    @Override
    protected String titleOf(String packageName) {
        PluginTheme pack = ThemeManager.Holder.INSTANCE.findThemePack(packageName);
        return pack != null && pack.name != null ? pack.name : packageName;
    }

    @Override
    protected void delete(String packageName) {
        ThemeManager.Holder.INSTANCE.deleteTheme(packageName);
    }

    @Override
    public String getPageName() {
        return "download_theme";
    }
}
