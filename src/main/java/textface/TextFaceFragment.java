package textface;

import app.sticker.EmptyDownloadPageFragment;

/** The text face page of my downloads; it shows its empty state. */
public class TextFaceFragment extends EmptyDownloadPageFragment {

    @Override
    public String getPageName() {
        return "download_textface";
    }
}
