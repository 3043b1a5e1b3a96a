/*
 * Receives progress callbacks for one key sound download and ties them to a Sound and its
 * SoundTryViewModel, both held as plain Objects and cast on every call. An error-free callback
 * stores the percentage on the sound and posts it to the progress LiveData. At exactly 100 the zip
 * is unpacked into the sound's directory, readiness is checked, and the view model's state is
 * refreshed on the main thread. A callback that carries an error only prints it.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import downloader.DownloadTask;

import java.io.File;
import java.io.IOException;

import app.sound2.SoundTryViewModel;

import ui.SoundDownloadManager;

import kotlin.jvm.internal.Intrinsics;

import app.util2.ZipExtractor;

/**
 * A key sound download's progress: shown by the view model, and at 100 the zip is unpacked.
 */
public final class ListenerRouter implements DownloadTask.ProgressListener {
    /**
     * Kept as Object and cast in onProgress, so a wrong type throws ClassCastException on the
     * first callback rather than in the constructor.
     */
    public final Object sound;
    public final Object owner;

    public ListenerRouter(Object sound, Object owner) {
        this.sound = sound;
        this.owner = owner;
    }

    @Override
    public final void onProgress(int progress, Exception error) {
        Sound sound = (Sound) this.sound;
        SoundTryViewModel viewModel = (SoundTryViewModel) owner;
        Intrinsics.checkNotNullParameter(sound, "$sound");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (error == null) {
            sound.progress = progress;
            viewModel.progressLiveData.postValue(progress);
            int total = progress;
            // Only exactly 100 finishes the download; if the callbacks stop at 99, isDownloading
            // is never cleared and the zip is never unpacked.
            boolean finished = total == 100;
            if (finished) {

                sound.isDownloading = false;

                try {
                    String zipPath = SoundDownloadManager.getInstance().getZipPath(sound);
                    Intrinsics.checkNotNullExpressionValue(zipPath, "getInstance().getZipPath(sound)");
                    String dstPath = SoundDownloadManager.getInstance().getDirectory(sound);
                    Intrinsics.checkNotNullExpressionValue(dstPath, "getInstance().getDirectory(sound)");
                    // Unpacking runs on the thread that delivers the callback. An IOException here
                    // skips the ready check, the state change and the refresh.
                    ZipExtractor.unzip(new File(zipPath), dstPath);
                    boolean ready = SoundDownloadManager.getInstance().isReady(sound);
                    // The sound is marked ready and the LiveData is set only if the unzipped files
                    // pass isReady.
                    if (ready) {
                        SoundDownloadManager.getInstance().markReady(sound);
                        viewModel.soundMutedLiveData.postValue(Boolean.TRUE);
                    }
                    // downloadState becomes applyCode even when isReady failed. updateState goes
                    // through a main-looper Handler so that it runs on the main thread.
                    viewModel.downloadState = viewModel.applyCode;
                    new Handler(Looper.getMainLooper()).post(viewModel::updateState);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            error.printStackTrace();
        }
    }
}
