package app.sticker;

import com.bralerix.model.CustomTheme2;

import java.util.List;

import theme.ThemeManager;

/** The DIY theme page of my downloads: the custom themes made in the theme creator; Edit deletes one. */
public class DiyFragment extends DownloadListPageFragment<CustomTheme2> {

    @Override
    protected List<CustomTheme2> loadItems() {
        return ThemeManager.Holder.INSTANCE.getCustomThemes();
    }

    @Override
    protected String titleOf(CustomTheme2 theme) {
        return theme.name;
    }

    @Override
    protected void delete(CustomTheme2 theme) {
        ThemeManager.Holder.INSTANCE.deleteCustomTheme(theme);
    }

    @Override
    public String getPageName() {
        return "download_diy";
    }
}
