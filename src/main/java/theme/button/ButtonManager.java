/*
 * Receives download events for button style packages, extracts each finished package and reports
 * the outcome to a ButtonViewHolder.ProgressCallback on the main thread. Callbacks sit in
 * downloading under the item id, which is taken from the task's request tag. A failure removes the
 * callback and posts ReportFailRunnable. A completion hands UnzipTask to the shared executor, and
 * its UnzipCallback parses ButtonInfo from the extracted folder and then posts
 * ReportSuccessRunnable.
 */
package theme.button;

import android.util.Log;

import com.bralerix.tortaren.model.ButtonInfo;
import com.bralerix.tortaren.model.ButtonItem;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import lanridex.ButtonViewHolder;

import downloader.DownloadInfo;
import downloader.DownloadListener;
import downloader.DownloadTask;

import app.context.AppContextHolder;

import util.ThreadPools;

import org.json.JSONException;

public final class ButtonManager implements DownloadListener {

    public static final ButtonManager INSTANCE = new ButtonManager();
    private static final String TAG = "ButtonManager";

    /**
     * Guarded by its own monitor. remove returns the stored callback, so lookup and removal are
     * one step and each callback is reported at most once.
     */
    public HashMap<String, ButtonViewHolder.ProgressCallback> downloading = new HashMap<>();
    public ThreadPoolExecutor executor = ThreadPools.DEFAULT;

    public synchronized static ButtonManager getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onError(DownloadTask task, DownloadInfo info, int priority) {
        final ButtonItem item = (ButtonItem) task.request.tag;
        Log.e(TAG, "Download fail, id = " + item.getId());
        synchronized (downloading) {
            final ButtonViewHolder.ProgressCallback callback = downloading.remove(item.getId());
            if (callback == null) {
                return;
            }
            AppContextHolder.getInstance().getMainHandler().post(new ReportFailRunnable(callback, item));
        }
    }

    @Override
    public final void onWait(DownloadInfo info) {

    }

    /**
     * Cancellation does nothing here, so a callback stored for a cancelled download stays in
     * downloading.
     */
    @Override
    public final void onCancel(DownloadTask task, DownloadInfo info) {
    }

    @Override
    public final void onStart(DownloadInfo info) {

    }

    @Override
    public final void onPause(DownloadInfo info) {

    }

    @Override
    public final void onComplete(DownloadTask task, DownloadInfo info) {
        final ButtonItem item = (ButtonItem) task.request.tag;
        final UnzipCallback callback = new UnzipCallback() {
            @Override
            public final void onUnzipped(ButtonItem item) {
                // A JSONException leaves buttonInfo null but still reports success, so receivers
                // must accept an item without ButtonInfo.
                try {
                    item.setButtonInfo(new ButtonInfo(new File(getButtonDir(), item.getId())));
                } catch (JSONException e) {
                    item.setButtonInfo(null);
                }
                synchronized (downloading) {
                    final ButtonViewHolder.ProgressCallback callback = downloading.remove(item.getId());
                    if (callback == null) {
                        return;
                    }
                    AppContextHolder.getInstance().getMainHandler().post(new ReportSuccessRunnable(callback, item));
                }
            }
        };
        if (item != null) {
            // If extraction throws, UnzipTask only logs and never calls onUnzipped, so neither
            // result is posted and the callback remains registered.
            executor.execute(new UnzipTask(this, item, callback));
        }
    }

    @Override
    public final void onProgress(DownloadTask task, DownloadInfo info) {

    }

    public interface UnzipCallback {
        void onUnzipped(ButtonItem item);
    }

    /**
     * Creates the folder under the app's files directory on first use. The mkdirs result is not
     * checked, so the returned path may not exist if creation fails.
     */
    public String getButtonDir() {
        File path = new File(AppContextHolder.getInstance().getContext().getFilesDir(), "custom_theme_button_style");
        if (!path.exists()) {
            path.mkdirs();
        }
        return path.getAbsolutePath();
    }

    public static final class ReportSuccessRunnable implements Runnable {
        public final ButtonViewHolder.ProgressCallback callback;
        public final ButtonItem item;

        public ReportSuccessRunnable(ButtonViewHolder.ProgressCallback callback, ButtonItem item) {
            this.callback = callback;
            this.item = item;
        }

        @Override
        public final void run() {
            // Passes 1, the value this class sends after a completed unzip.
            callback.updateProgress(1, item);
        }
    }

    public static final class ReportFailRunnable implements Runnable {
        public final ButtonViewHolder.ProgressCallback callback;
        public final ButtonItem item;

        public ReportFailRunnable(ButtonViewHolder.ProgressCallback callback, ButtonItem item) {
            this.callback = callback;
            this.item = item;
        }

        @Override
        public final void run() {
            // Passes 2, the value sent when the download reports an error.
            callback.updateProgress(2, item);
        }
    }
}
