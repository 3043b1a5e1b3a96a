package zallerio;

import app.sticker.EmptyDownloadPageFragment;

/** The cool font page of my downloads; it shows its empty state. */
public class ZalleRioFragment extends EmptyDownloadPageFragment {

    @Override
    public String getPageName() {
        return "download_zallerio";
    }
}
