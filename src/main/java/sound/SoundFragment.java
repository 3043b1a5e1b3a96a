package sound;

import soundui.SoundLocalFragment;

/** The key sound page of my downloads. */
public class SoundFragment extends SoundLocalFragment {

    @Override
    public String getPageName() {
        return "download_sound";
    }
}
