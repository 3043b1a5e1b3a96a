package download;

import controller.ThemeMenuController;

/** Whether the floating keyboard layout is on, as the layout menu reads it. */
public final class ThemeDownloadState {
    private ThemeDownloadState() {
    }

    public static boolean isDownloading() {
        return ThemeMenuController.getInstance().menuVisible;
    }
}
