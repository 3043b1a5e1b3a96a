package textface;

import emoticonui.EmoticonFragment;

/** The text face page of my downloads. */
public class TextFaceFragment extends EmoticonFragment {

    @Override
    public String getPageName() {
        return "download_textface";
    }
}
