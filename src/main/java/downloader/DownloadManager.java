package downloader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs file downloads on two background threads, higher priority first, and knows the tasks that
 * are queued or running by url.
 */
public final class DownloadManager {
    public static final class Holder {
        public static final DownloadManager INSTANCE = new DownloadManager();
    }

    public static final class DownloadBuilder {
        public static final DownloadManager INSTANCE = Holder.INSTANCE;
    }

    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS,
            new PriorityBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "downloader");
                thread.setDaemon(true);
                return thread;
            });

    private DownloadManager() {
        executor.allowCoreThreadTimeOut(true);
    }

    public DownloadTask createTask(String url, String savePath) {
        return new DownloadTask(url, savePath);
    }

    /** Queues the task unless a task for the same url is queued or running. */
    public void enqueue(DownloadTask task) {
        if (task.url == null || tasks.putIfAbsent(task.url, task) != null) {
            return;
        }
        task.onQueued();
        executor.execute(task);
    }

    /** The queued or running task for this url, or null. */
    public DownloadTask getTask(String url) {
        return url == null ? null : tasks.get(url);
    }

    void finished(DownloadTask task) {
        tasks.remove(task.url, task);
    }
}
