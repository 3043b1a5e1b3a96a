package background;

/** A live preview child of WallpaperLayout: takes its content, plays, pauses and frees it. */
public interface Background<T> {
    void setData(T data);

    void start();

    void stop();

    void release();
}
