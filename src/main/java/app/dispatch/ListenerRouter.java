package app.dispatch;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;

import com.applovin.exoplayer2.l.p_2;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import downloader.DownloadTask;

import java.io.File;
import java.io.IOException;

import app.sound2.SoundTryViewModel;

import ui.SoundDownloadManager;

import kotlin.jvm.internal.Intrinsics;

import app.util2.ZipExtractor;

/**
 * For invoke and onOptionMatched, `sound` and `owner` hold other types than their names suggest.
 */
public final class ListenerRouter implements Config.OptionMatcher, p_2.a_2, DownloadTask.ProgressListener {
    public final Object sound;
    public final Object owner;

    public ListenerRouter(Object sound, Object owner) {
        this.sound = sound;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object o) {
        com.applovin.exoplayer2.a.a_2.K((com.applovin.exoplayer2.a.b_2.a_2) sound, (Exception) owner,
                (com.applovin.exoplayer2.a.b_2) o);
    }

    @Override
    public final boolean onOptionMatched(Config.Option option) {
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) sound, (Config) owner, option);
    }

    @Override
    public final void onProgress(int progress, Exception error) {
        Sound sound = (Sound) this.sound;
        SoundTryViewModel viewModel = (SoundTryViewModel) owner;
        Intrinsics.checkNotNullParameter(sound, "$sound");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (error == null) {
            // Partial progress is recorded before completion.
            sound.progress = progress;
            int total = progress;
            boolean finished = total == 100;
            // Extraction runs only at exactly 100. An error report only prints and leaves
            // isDownloading unchanged.
            if (finished) {

                sound.isDownloading = false;

                try {
                    String zipPath = SoundDownloadManager.getInstance().getZipPath(sound);
                    Intrinsics.checkNotNullExpressionValue(zipPath, "getInstance().getZipPath(sound)");
                    String dstPath = SoundDownloadManager.getInstance().getDirectory(sound);
                    Intrinsics.checkNotNullExpressionValue(dstPath, "getInstance().getDirectory(sound)");
                    ZipExtractor.unzip(new File(zipPath), dstPath);
                    boolean ready = SoundDownloadManager.getInstance().isReady(sound);
                    // The sound is marked ready and the LiveData is set only if the unzipped files
                    // pass isReady. setValue must be called on the main thread.
                    if (ready) {
                        SoundDownloadManager.getInstance().markReady(sound);
                        viewModel.soundMutedLiveData.setValue(Boolean.TRUE);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            error.printStackTrace();
        }
    }
}
