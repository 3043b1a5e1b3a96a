package app.sticker;

/** The DIY theme page of my downloads; it shows its empty state. */
public class DiyFragment extends EmptyDownloadPageFragment {

    @Override
    public String getPageName() {
        return "download_diy";
    }
}
