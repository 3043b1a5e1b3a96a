package sound;

import app.sticker.EmptyDownloadPageFragment;

/** The key sound page of my downloads; it shows its empty state. */
public class SoundFragment extends EmptyDownloadPageFragment {

    @Override
    public String getPageName() {
        return "download_sound";
    }
}
