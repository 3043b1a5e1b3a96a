package creator;

import android.net.Uri;

/** The theme creator's view of a background image download: start, percent, finish, result, cancel. */
public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadProgress(int percent);

    void onDownloadFinish();

    /** uri is the saved file, or null when the download failed; url is the image that was asked for. */
    void onDownloadResult(Uri uri, String url);

    void onDownloadCancel();
}
