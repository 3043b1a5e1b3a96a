/*
 * Holds the sticker grid fragment for a listener given to the sectioned adapter.
 */
package app.sticker;

import app.section.SectionedAdapter;

public final class FragmentListener implements SectionedAdapter.Listener {
    public final StickerGridFragment fragment;

    public FragmentListener(StickerGridFragment fragment) {
        this.fragment = fragment;
    }
}
