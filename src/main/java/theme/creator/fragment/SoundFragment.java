/*
 * Lists key sounds for the creator in a four-column grid: a default entry first, then the content
 * server's sounds (diy/sounds), fetched on a pool thread and appended on the main thread. A pick
 * that loadSound already finds is applied at once; otherwise the sound's zip is downloaded beside
 * files/sound/NAME, unpacked into that directory and deleted, and the pick is applied once the
 * sound loads. Applying writes the name into the pager adapter's theme and marks it unsaved, so
 * listener must be a TortaRenPagerAdapter. Download callbacks come off the main thread and go
 * through finished, which posts back to it.
 */
package theme.creator.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.request.RequestManager;

import java.io.File;
import java.util.Arrays;

import app.context.AppContextHolder;
import app.sticker.BaseFragment;
import app.theme.SoundAdapter;
import app.theme.TortaRenPagerAdapter;
import app.util2.ZipExtractor;
import downloader.DownloadInfo;
import downloader.DownloadListener;
import downloader.DownloadManager;
import downloader.DownloadTask;
import lanridex.SoundItemHolder;
import okhttp3.Request;
import okhttp3.Response;
import ui.SoundDownloadManager;
import util.FileUtils;
import util.ThreadPools;

/**
 * The creator's key sound page: the default sound, then the content server's sounds (diy/sounds).
 * A sound is downloaded and unpacked into files/sound/NAME on its first pick; a picked sound
 * becomes the theme's sound.
 */
public class SoundFragment extends BaseFragment {
    /** The creator's pager adapter, through which the theme is reached. */
    public interface SoundFragmentListener {
    }

    public SoundFragmentListener listener;
    public SoundAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_theme_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sound chosen before, if any, arrives under key_sound_item; its name is the adapter's
        // initial selection.
        Sound picked = getArguments() == null ? null : getArguments().getParcelable("key_sound_item");
        adapter = new SoundAdapter(this, picked == null ? null : picked.name);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        recyclerView.setAdapter(adapter);
        Sound defaultSound = new Sound();
        defaultSound.name = SoundDownloadManager.DEFAULT_SOUND;
        // The default entry is added before the request starts, so it always stays at position 0
        // even if loading fails.
        adapter.items.add(defaultSound);
        ThreadPools.DEFAULT.execute(() -> {
            Sound[] sounds = null;
            Request request = new Request.Builder().url(RequestManager.resolve("diy/sounds")).build();
            try (Response response = RequestManager.getInstance().getClient().newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    sounds = new Gson().fromJson(response.body().string(), Sound[].class);
                }
            } catch (Exception e) {
                // No list: the page keeps the default sound.
            }
            // An effectively final copy, because the posted lambda cannot capture sounds, which is
            // reassigned.
            Sound[] loaded = sounds;
            AppContextHolder.getInstance().getMainHandler().post(() -> {
                // Skipped when the request failed or the page was detached while loading.
                if (loaded != null && isAdded()) {
                    adapter.items.addAll(Arrays.asList(loaded));
                    adapter.notifyDataSetChanged();
                }
            });
        });
    }

    public void onSoundSelected(SoundItemHolder holder, Sound sound, int position) {
        // A sound that already loads is applied without any download.
        if (SoundDownloadManager.loadSound(sound.name) != null) {
            choose(sound);
            return;
        }
        File dir = new File(new File(requireContext().getFilesDir(), "sound"), sound.name);
        // The zip is saved next to the target directory as NAME.zip.
        DownloadTask task = DownloadManager.Holder.INSTANCE.createTask(sound.download_url, dir.getPath() + ".zip");
        task.setListener(new DownloadListener() {
            @Override
            public void onComplete(DownloadTask task, DownloadInfo info) {
                File zip = new File(task.savePath);
                try {
                    dir.mkdirs();
                    ZipExtractor.unzip(zip, dir.getPath());
                } catch (Exception e) {
                    // A failed unpack removes the partial directory, so a half-extracted sound is
                    // not picked up by loadSound later.
                    FileUtils.delete(dir);
                }
                zip.delete();
                // Reported as done even after an unpack failure; finished still applies the sound
                // only if loadSound then finds it.
                finished(sound, true);
            }

            @Override
            public void onError(DownloadTask task, DownloadInfo info, int code) {
                finished(sound, false);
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

            @Override
            public void onCancel(DownloadTask task, DownloadInfo info) {
                finished(sound, false);
            }

            @Override
            public void onProgress(DownloadTask task, DownloadInfo info) {
            }
        });
        // The flag is set and the row redrawn before the task is queued, so the tile shows its
        // downloading state at once.
        sound.isDownloading = true;
        adapter.notifyItemChanged(position);
        DownloadManager.Holder.INSTANCE.enqueue(task);
    }

    /**
     * Posted to the main thread because download callbacks arrive on the download thread and the
     * adapter must be changed on the main thread.
     */
    private void finished(Sound sound, boolean done) {
        AppContextHolder.getInstance().getMainHandler().post(() -> {
            sound.isDownloading = false;
            // A completed download is applied only while the page is attached and the sound loads;
            // otherwise the list is just redrawn to clear the downloading state.
            if (done && isAdded() && SoundDownloadManager.loadSound(sound.name) != null) {
                choose(sound);
            } else if (isAdded()) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void choose(Sound sound) {
        // The cast reaches the theme through the pager adapter; any other listener type throws
        // here.
        TortaRenPagerAdapter pager = (TortaRenPagerAdapter) listener;
        pager.theme.sound = sound.name;
        pager.theme.isSaved = false;
        adapter.selectedName = sound.name;
        adapter.notifyDataSetChanged();
    }
}
