package app.sticker;

import java.util.List;

import theme.ThemeManager;

/** The theme page of my downloads: the downloaded theme packs; Edit deletes one. */
public class ThemeFragment extends DownloadListPageFragment<String> {

    @Override
    protected List<String> loadItems() {
        return ThemeManager.Holder.INSTANCE.getDownloadedThemes();
    }

    @Override
    protected String titleOf(String packageName) {
        return packageName;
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
