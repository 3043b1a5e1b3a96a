/*
 * A download runs when DownloadManager's executor calls run. It reports onStart, streams the HTTP
 * body from the shared OkHttp client into savePath plus ".tmp", and reports progress at each new
 * whole percent below 100. It then replaces any existing file with the temporary one and reports
 * completion at 100. Cancel only sets a flag that is checked between reads; after that the partial
 * file is deleted. Whatever the outcome, the finally block tells the manager, so the same url can
 * be queued again.
 */
package downloader;

import com.bralerix.request.RequestManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One file download: url to savePath, through a ".tmp" file that is renamed when complete.
 * Higher priority runs first. Reports to a DownloadListener and to a ProgressListener.
 */
public class DownloadTask implements Runnable, Comparable<DownloadTask> {
    /** Progress in percent; error is set once when the download fails. */
    public interface ProgressListener {
        void onProgress(int progress, Exception error);
    }

    /** What the caller attaches to the request. */
    public static final class RequestTag {
        public Object tag;
    }

    public String url;
    public String savePath;
    public int priority;
    public ProgressListener listener;
    public final RequestTag request = new RequestTag();
    public DownloadInfo info;
    private DownloadListener downloadListener;
    /**
     * Volatile so a cancel made on another thread is seen by the read loop on the download thread.
     */
    private volatile boolean canceled;

    /**
     * Leaves info null; info() creates it on first use once url and savePath have been set.
     */
    public DownloadTask() {
    }

    public DownloadTask(String url, String savePath) {
        this.url = url;
        this.savePath = savePath;
        this.info = new DownloadInfo(url, savePath);
    }

    public void setListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    /** Queues this task on the shared manager. */
    public void start() {
        // Does nothing when url is null or when a task for the same url is already queued or
        // running.
        DownloadManager.Holder.INSTANCE.enqueue(this);
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    DownloadInfo info() {
        if (info == null) {
            info = new DownloadInfo(url, savePath);
        }
        return info;
    }

    void onQueued() {
        if (downloadListener != null) {
            downloadListener.onWait(info());
        }
    }

    @Override
    public void run() {
        DownloadInfo info = info();
        if (downloadListener != null) {
            downloadListener.onStart(info);
        }
        File target = new File(savePath);
        File tmp = new File(savePath + ".tmp");
        // Stays -1 when no response arrives, so onError reports -1 for connection failures.
        int code = -1;
        try {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Request request = new Request.Builder().url(url).build();
            try (Response response = RequestManager.getInstance().getClient().newCall(request).execute()) {
                code = response.code();
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + code);
                }
                // contentLength is -1 when the server sends no length. getProgress then stays 0,
                // so progress is reported once at 0 and next at 100 on completion.
                info.total = body.contentLength();
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = Files.newOutputStream(tmp.toPath())) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // Checked after each read, so a cancel stops the loop at the next chunk of
                        // at most 16 KB without writing that chunk.
                        if (canceled) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        info.current += n;
                        int percent = info.getProgress();
                        // For example, 250 KB of 1000 KB gives 25, and repeated 25s are skipped.
                        // 100 is held back so it is reported only after the rename succeeds.
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            if (downloadListener != null) {
                                downloadListener.onProgress(this, info);
                            }
                            if (listener != null) {
                                listener.onProgress(percent, null);
                            }
                        }
                    }
                }
            }
            if (canceled) {
                tmp.delete();
                if (downloadListener != null) {
                    downloadListener.onCancel(this, info);
                }
                return;
            }
            // Because && binds tighter than ||, this fails when an existing target cannot be
            // deleted or when the rename fails. code becomes -1 because the HTTP part had already
            // succeeded.
            if (target.exists() && !target.delete() || !tmp.renameTo(target)) {
                code = -1;
                throw new IOException("cannot write " + savePath);
            }
            // Setting total to the bytes written makes getProgress read 100 even when the length
            // was unknown.
            info.total = info.current;
            if (downloadListener != null) {
                downloadListener.onComplete(this, info);
            }
            if (listener != null) {
                listener.onProgress(100, null);
            }
        } catch (IOException | IllegalArgumentException e) {
            tmp.delete();
            if (downloadListener != null) {
                // A 200 that reaches this point means the failure came after the response, such as
                // a file error, so it is reported as -1. Non-2xx codes are passed on unchanged.
                downloadListener.onError(this, info, code == 200 ? -1 : code);
            }
            if (listener != null) {
                // Passes the percent reached before the failure, together with the exception.
                listener.onProgress(info.getProgress(), e);
            }
        } finally {
            // Runs on success, cancel and error alike, and frees the url in the manager's task
            // map.
            DownloadManager.Holder.INSTANCE.finished(this);
        }
    }

    @Override
    public int compareTo(DownloadTask other) {
        // The reversed comparison puts higher priority first in the PriorityBlockingQueue. With
        // this task at 5 and the other at 1, compare(1, 5) is negative, so this task runs first.
        return Integer.compare(other.priority, priority);
    }
}
