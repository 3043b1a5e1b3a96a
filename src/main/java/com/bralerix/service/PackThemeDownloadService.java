/*
 * Downloads a theme pack zip through the shared downloader and turns the download's callbacks into
 * local broadcasts keyed by the pack's url, so a screen can match each event to the pack it shows.
 * startDownload builds the target path with getPackFile, tags the request with the display name,
 * attaches a Reporter and enqueues the task. Reporter then reports the start as progress 0, each
 * progress step as it comes, and completion as progress 100 followed by status done. Cancel and
 * error both report failed, while wait and pause send nothing.
 */
package com.bralerix.service;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

import downloader.DownloadInfo;
import downloader.DownloadListener;
import downloader.DownloadManager;
import downloader.DownloadTask;

/**
 * Downloads a theme pack zip into files/theme_packs/PACKAGE.zip and reports it with two local
 * broadcasts: PROGRESS_CHANGED (url, progress) and STATUS_CHANGED (url, status 1 done or
 * 3 failed, show_tip).
 */
public final class PackThemeDownloadService {
    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";
    /**
     * Values of the status extra; only STATUS_FAILED also sets show_tip to true.
     */
    public static final int STATUS_DONE = 1;
    public static final int STATUS_FAILED = 3;

    /**
     * Static helpers only, so no instances.
     */
    private PackThemeDownloadService() {
    }

    /** The file that holds the downloaded pack of the package. */
    public static File getPackFile(Context context, String packageName) {
        // Lies under the app's private files directory, e.g. package "a.b" gives
        // files/theme_packs/a.b.zip; a package always maps to the same path, so a new download of
        // it targets the file of the earlier one.
        return new File(new File(context.getFilesDir(), "theme_packs"), packageName + ".zip");
    }

    public static void startDownload(Context context, String name, String url, String packageName) {
        // The application context is what Reporter keeps for the whole download, which can outlast
        // the screen that started it.
        Context app = context.getApplicationContext();
        DownloadTask task = DownloadManager.Holder.INSTANCE.createTask(url, getPackFile(app, packageName).getAbsolutePath());
        task.request.tag = name;
        // Reporter is given the url, not the package or name, so receivers tell downloads apart by
        // url alone.
        task.setListener(new Reporter(app, url));
        DownloadManager.Holder.INSTANCE.enqueue(task);
    }

    private static final class Reporter implements DownloadListener {
        private final Context context;
        private final String url;

        Reporter(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        private void progress(int progress) {
            // Local broadcasts reach only receivers registered in this app's process.
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                    new Intent(ACTION_PROGRESS).putExtra("url", url).putExtra("progress", progress));
        }

        private void status(int status) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_STATUS)
                    .putExtra("url", url).putExtra("status", status).putExtra("show_tip", status == STATUS_FAILED));
        }

        @Override
        public void onWait(DownloadInfo info) {
        }

        @Override
        public void onStart(DownloadInfo info) {
            progress(0);
        }

        @Override
        public void onPause(DownloadInfo info) {
        }

        @Override
        public void onProgress(DownloadTask task, DownloadInfo info) {
            progress(info.getProgress());
        }

        @Override
        public void onComplete(DownloadTask task, DownloadInfo info) {
            // Full progress is sent before the done status, so a receiver has drawn a full bar
            // when it learns the pack is ready.
            progress(100);
            status(STATUS_DONE);
        }

        @Override
        public void onCancel(DownloadTask task, DownloadInfo info) {
            // A cancelled download is reported exactly like an error, tip included.
            status(STATUS_FAILED);
        }

        @Override
        public void onError(DownloadTask task, DownloadInfo info, int code) {
            status(STATUS_FAILED);
        }
    }
}
