/*
 * States that ThemeDetailViewModel.updateStatus assigns to a theme's detail screen.
 */
package app.themedetail;

public enum ThemeStatus {
    APPLIED,
    APPLY,
    DOWNLOAD,
    DOWNLOADING,
    REWARD_UNLOCK,
    FREE;

    private ThemeStatus() {}
}
