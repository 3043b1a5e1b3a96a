/*
 * Tracks downloads of button effect packages and turns each finished download into a ready item on
 * the main thread. Each listener method reads the ButtonEffectItem from the task's request tag,
 * looks up the ProgressCallback stored under the item's id in pendingCallbacks, removes it and
 * posts a result task to the main handler. On completion the work first goes to a single-threaded
 * executor through EffectUnzipTask, together with an EffectCallback whose onReady fills in the
 * item's effect paths from getEffectFile before the callback entry is consumed. Start, wait, pause
 * and progress events are ignored.
 */
package theme.button;

import android.util.SparseArray;

import com.applovin.exoplayer2.b.EffectCancelledTask;
import com.applovin.exoplayer2.h.EffectUnzipTask;
import com.bralerix.tortaren.model.ButtonEffectItem;

import download.progress.ProgressCallback;

import downloader.DownloadInfo;
import downloader.DownloadListener;
import downloader.DownloadTask;

import util.FileUtils;

import app.context.AppContextHolder;

import thread.NamedThreadFactory;

import java.io.File;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ButtonEffectManager implements DownloadListener {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    public static volatile ButtonEffectManager INSTANCE;
    /**
     * Keyed by item id. Every read-and-remove happens while holding this map's monitor, because
     * SparseArray has no locking of its own and both listener and executor threads reach it.
     */
    public final SparseArray<ProgressCallback> pendingCallbacks;
    public ScheduledThreadPoolExecutor executor;
    public ButtonEffectItem defaultItem;

    public static ButtonEffectManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ButtonEffectManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ButtonEffectManager();
                }
            }
        }
        return INSTANCE;
    }

    public interface EffectCallback {
        void onReady(ButtonEffectItem item);
    }

    public ButtonEffectManager() {
        final NamedThreadFactory.Builder builder = new NamedThreadFactory.Builder();
        builder.name = "button-effect-unzip";
        builder.daemon = Boolean.TRUE;
        final NamedThreadFactory factory = new NamedThreadFactory(builder);
        builder.name = null;
        builder.daemon = null;
        // One core thread, so unzip jobs run one after another in the order they were submitted.
        executor = new ScheduledThreadPoolExecutor(1, factory);
        pendingCallbacks = new SparseArray<>();
        // Default effect item.
        defaultItem = new ButtonEffectItem();
        defaultItem.setId(0);
        defaultItem.setType(0);
    }

    @Override
    public final void onError(DownloadTask task, DownloadInfo info, int priority) {
        final ButtonEffectItem item = (ButtonEffectItem) task.request.tag;
        // Getting and removing under one lock means a callback is answered at most once, even if
        // error, cancel and completion race for the same id. An id with no entry ends silently.
        synchronized (pendingCallbacks) {
            final ProgressCallback cb = pendingCallbacks.get(item.getId());
            pendingCallbacks.remove(item.getId());
            if (cb == null) {
                return;
            }
            AppContextHolder.getInstance().getMainHandler().post(new com.applovin.exoplayer2.m.EffectFailedTask(cb, item, 2));
        }
    }

    @Override
    public final void onWait(DownloadInfo info) {
    }

    @Override
    public final void onCancel(DownloadTask task, DownloadInfo info) {
        final ButtonEffectItem item = (ButtonEffectItem) task.request.tag;
        synchronized (pendingCallbacks) {
            final ProgressCallback cb = pendingCallbacks.get(item.getId());
            pendingCallbacks.remove(item.getId());
            if (cb == null) {
                return;
            }
            AppContextHolder.getInstance().getMainHandler().post(new EffectCancelledTask(cb, item, 6));
        }
    }

    @Override
    public final void onStart(DownloadInfo info) {
    }

    @Override
    public final void onPause(DownloadInfo info) {
    }

    @Override
    public final void onComplete(DownloadTask task, DownloadInfo info) {
        final ButtonEffectItem item = (ButtonEffectItem) task.request.tag;
        // The effect paths are set before the callback is looked up, so the main thread receives
        // an item that already points at its extracted folder.
        final EffectCallback callback = new EffectCallback() {
            @Override
            public void onReady(ButtonEffectItem item) {
                item.setEffectPathListByFile(getEffectFile(String.valueOf(item.getId())));
                synchronized (pendingCallbacks) {
                    final ProgressCallback cb = pendingCallbacks.get(item.getId());
                    pendingCallbacks.remove(item.getId());
                    if (cb == null) {
                        return;
                    }
                    AppContextHolder.getInstance().getMainHandler().post(new com.applovin.exoplayer2.m.EffectReadyTask(cb, item, 4));
                }
            }
        };
        // With no tag no unzip is scheduled and no result is posted for this download.
        if (item != null) {
            executor.execute(new EffectUnzipTask(this, item, callback, 3));
        }
    }

    @Override
    public final void onProgress(DownloadTask task, DownloadInfo info) {
    }

    /**
     * Resolves a per-item folder under the effect root, for example id "12" gives <root>/12. The
     * folder itself is not created here.
     */
    public File getEffectFile(String id) {
        final File rootDir = FileUtils.getDirectory(AppContextHolder.getInstance().getContext(), "custom_theme_button_effect_style");
        return new File(rootDir, id);
    }
}
