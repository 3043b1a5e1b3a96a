package themesave;

/** The DIY save screen's state: locked until the reward ad is watched, then ready to apply. */
public enum ThemeSaveState {
    PURCHASE,
    APPLY
}
