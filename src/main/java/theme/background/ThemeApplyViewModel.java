/*
 * Holds the picked background, its tile and the page, and applies the pick: a picture already
 * stored at fileOf is sent straight to cropping, otherwise it is downloaded there while the tile
 * shows progress. Download callbacks are moved to the main thread; a completed download is cropped
 * only if it is still the current pick.
 */
package theme.background;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.tortaren.model.Background;

import java.io.File;

import app.context.AppContextHolder;
import downloader.DownloadInfo;
import downloader.DownloadListener;
import downloader.DownloadManager;
import downloader.DownloadTask;
import lanridex.ProgressViewHolder;
import util.FileUtils;

/**
 * The background page's pick: the background clicked, its tile and the page. Applying it downloads
 * the picture once (files/custom_theme_background/ID), showing the tile's progress, then opens
 * {@link ImageCropActivity} on it for the page's result.
 */
public final class ThemeApplyViewModel extends ViewModel implements DownloadListener {
    /**
     * Matched against requestCode in BackgroundFragment.onActivityResult.
     */
    public static final int REQUEST_CROP = 5;

    public Background background;
    public ProgressViewHolder holder;
    public BackgroundFragment fragment;

    public void applyTheme(View view) {
        File file = fileOf(background);
        // A picture downloaded earlier is reused, so each background is fetched at most once while
        // its file remains.
        if (file.isFile()) {
            crop(file);
            return;
        }
        showProgress(true);
        holder.progressBar.setProgress(0);
        DownloadTask task = DownloadManager.Holder.INSTANCE.createTask(background.background, file.getPath());
        task.setListener(this);
        // The tag records which pick started this download, so onComplete can ignore it if another
        // background has since been picked.
        task.request.tag = background;
        DownloadManager.Holder.INSTANCE.enqueue(task);
    }

    /** Where a background's picture is kept. */
    public static File fileOf(Background background) {
        // The file is named by the background id with no extension, so the same id always maps to
        // the same file.
        return new File(FileUtils.getDirectory(AppContextHolder.getInstance().getContext(), "custom_theme_background"), String.valueOf(background.id));
    }

    private void crop(File file) {
        // Skips cropping when the page is gone or detached, since starting an activity for result
        // needs an attached fragment.
        if (fragment != null && fragment.isAdded()) {
            fragment.startActivityForResult(ImageCropActivity.createIntent(fragment.requireContext(), Uri.fromFile(file)), REQUEST_CROP);
        }
    }

    private void showProgress(boolean shown) {
        if (holder != null) {
            holder.progressBar.setVisibility(shown ? View.VISIBLE : View.GONE);
            holder.progressBackground.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Download events come on the download thread; each is handled on the main thread. */
    private void post(Runnable runnable) {
        AppContextHolder.getInstance().getMainHandler().post(runnable);
    }

    @Override
    public void onProgress(DownloadTask task, DownloadInfo info) {
        post(() -> {
            if (holder != null) {
                holder.progressBar.setProgress(info.getProgress());
            }
        });
    }

    @Override
    public void onComplete(DownloadTask task, DownloadInfo info) {
        post(() -> {
            showProgress(false);
            // Identity comparison: a download finished for an earlier pick hides the progress but
            // opens no crop screen.
            if (task.request.tag == background) {
                crop(new File(task.savePath));
            }
        });
    }

    @Override
    public void onError(DownloadTask task, DownloadInfo info, int code) {
        post(() -> {
            showProgress(false);
            // A failed download only hides the progress and shows a message; nothing is retried.
            Toast.makeText(AppContextHolder.getInstance().getContext(), "Poor network conditions", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onCancel(DownloadTask task, DownloadInfo info) {
        post(() -> showProgress(false));
    }

    @Override
    public void onWait(DownloadInfo info) {
    }

    @Override
    public void onStart(DownloadInfo info) {
    }

    @Override
    public void onPause(DownloadInfo info) {
    }
}
