package app.sticker;

import androidx.fragment.app.Fragment;

import app.section.SectionedAdapter;

/** A grid of stickers in sections; HeaderSpanSizeLookup gives its header rows the full width. */
public class StickerGridFragment extends Fragment {
    public SectionedAdapter<?> sectionAdapter;
}
