package downloader;

/**
 * Where a download stands: its url and file, bytes done and total (-1 while unknown).
 */
public final class DownloadInfo {
    public final String url;
    public final String savePath;
    public volatile long current;
    public volatile long total = -1;

    public DownloadInfo(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
    }

    /** Percent done, 0 while the total is unknown. */
    public int getProgress() {
        return total > 0 ? (int) (current * 100 / total) : 0;
    }
}
