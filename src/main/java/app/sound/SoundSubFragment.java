package app.sound;

import soundui.SoundSelectFragment;

/**
 * The page of key sounds in the customize+ store: the sound picker's list; refresh() reloads it
 * when the store flags it.
 */
public class SoundSubFragment extends SoundSelectFragment {
    public boolean needsRefresh;

    public void refresh() {
        needsRefresh = false;
        if (adapter != null) {
            adapter.loadSounds();
        }
    }
}
