package app.sticker;

/** The theme page of my downloads; it shows its empty state. */
public class ThemeFragment extends EmptyDownloadPageFragment {

    @Override
    public String getPageName() {
        return "download_theme";
    }
}
