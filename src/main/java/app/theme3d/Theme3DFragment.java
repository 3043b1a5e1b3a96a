package app.theme3d;

import app.hot.HotThemeFragment;

/** The store's 3D themes: the hot page's list, from the server's "3d" theme list. */
public class Theme3DFragment extends HotThemeFragment {
    @Override
    protected String category() {
        return "3d";
    }
}
