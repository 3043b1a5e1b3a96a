package wallpaper;

/** The running (non-preview) video wallpaper engine, if any; set-as hands it a new video. */
public final class WallpaperHolder {
    public static VideoSourceListener listener;

    private WallpaperHolder() {
    }
}
