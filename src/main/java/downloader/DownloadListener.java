package downloader;

/**
 * Callbacks of a download, on the download thread.
 */
public interface DownloadListener {
    void onWait(DownloadInfo info);

    void onStart(DownloadInfo info);

    void onPause(DownloadInfo info);

    void onProgress(DownloadTask task, DownloadInfo info);

    void onComplete(DownloadTask task, DownloadInfo info);

    void onCancel(DownloadTask task, DownloadInfo info);

    /** code is the HTTP status, or -1 when the connection or the file failed. */
    void onError(DownloadTask task, DownloadInfo info, int code);
}
