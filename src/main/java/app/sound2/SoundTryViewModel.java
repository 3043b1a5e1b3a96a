/*
 * Backs a screen for trying a sound. It reads a Sound from the launching Intent and exposes its
 * preview icon or URL, its readiness and its apply state through LiveData. The constructor does
 * its work only when a sound is present and the network is reachable. It reconciles the stored
 * sound setting with the current theme, picks an icon by sound type, and starts a DownloadTask,
 * whose listener holds this view model, for a type 5 sound not yet downloaded. Progress is kept in
 * downloadState, which updateState turns into a SoundApplyState together with the label and the
 * sound's fields. onCleared releases KeySoundManager.
 */
package app.sound2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ad.loader.SettingsStore;

import app.dispatch.ListenerRouter;

import app.context.AppContextHolder;

import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import downloader.DownloadTask;

import kotlin.jvm.internal.Intrinsics;

import keysound.KeySoundManager;

import network.ThemeNetworkState;

import ui.SoundDownloadManager;

import text.StringExtensions;

import theme.KeyboardSettingsInfo;
import theme.ThemeManager;

public final class SoundTryViewModel extends ViewModel {
    /**
     * Read from the "key_sound" extra. When it is null, updateState returns without posting
     * anything.
     */
    public Sound sound;
    public final MutableLiveData<Boolean> playingLiveData;
    public final MutableLiveData<Integer> progressLiveData;
    /**
     * The stored sound setting read in the constructor. updateState treats the sound as APPLIED
     * when this label ends with the sound's name or package name.
     */
    public String soundLabel;
    public final MutableLiveData<Boolean> soundMutedLiveData;
    public final MutableLiveData<SoundApplyState> stateLiveData;
    public final MutableLiveData<Boolean> selectedLiveData;
    public final MutableLiveData<Drawable> previewIconLiveData;


    /**
     * downloadState takes 0 (initial), downloadingCode while a download started here runs, or
     * applyCode once the sound is available. updateState maps these to DOWNLOAD, DOWNLOADING and
     * APPLY for types 5 and 2.
     */
    public final int downloadingCode;
    public final int applyCode;
    public int downloadState;

    public SoundTryViewModel(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        MutableLiveData<Drawable> localMLD = new MutableLiveData<>();

        // previewIcon and previewIconLiveData, like state, soundMuted, progress and playing below,
        // are two names for one LiveData object, so a value set through either reaches observers
        // of both.
        previewIconLiveData = localMLD;
        previewIcon = localMLD;
        previewUrl = new MutableLiveData<>();
        stateLiveData = new MutableLiveData<>();
        state = stateLiveData;
        // soundMuted, selected, progress and playing start at false, false, 0 and false.
        // previewIcon, previewUrl and state stay unset until the branches below or updateState
        // post them.
        soundMutedLiveData = new MutableLiveData<>(false);
        soundMuted = soundMutedLiveData;
        selectedLiveData = new MutableLiveData<>(false);
        progressLiveData = new MutableLiveData<>(0);
        progress = progressLiveData;
        playingLiveData = new MutableLiveData<>(false);
        playing = playingLiveData;
        downloadingCode = 1;
        applyCode = 2;
        downloadState = 0;
        sound = (Sound) intent.getParcelableExtra("key_sound");
        // All setup depends on this. Without a sound or a network, only selectedLiveData becomes
        // true, soundLabel stays null and state is never posted.
        boolean b = sound != null
                && ThemeNetworkState.isNetworkAvailable(AppContextHolder.getInstance().getContext());

        if (b) {
            int themeLabel;
            ThemeManager themeInstance = ThemeManager.ThemeManagerHolder.INSTANCE;
            KeyboardSettingsInfo keyboardSettings = themeInstance.settingsInfo;
            AppContextHolder.getInstance().getContext();
            soundLabel = SettingsStore.getSoundSetting("Sound Off");
            // When the current theme has no settings or no sound of its own, a stored
            // "Theme.Sound" setting is reset: the stored value becomes "Default" and the local
            // label becomes "Sound Off".
            if (keyboardSettings == null || !keyboardSettings.hasSound()) {
                themeLabel = Intrinsics.areEqual("Theme.Sound", soundLabel) ? 1 : 0;
                if (themeLabel != 0) {
                    soundLabel = "Sound Off";
                    AppContextHolder.getInstance().getContext();
                    SettingsStore.setSoundSetting("Default");
                }
            }

            if (sound != null) {
                // Type 4 takes its icon from the current theme and type 5 is fetched from a URL.
                // Every other type loads a drawable by name, from the sound's own package for type
                // 3 and from this app otherwise.
                if (sound.type != 4) {
                    if (sound.type != 5) {
                        Context context = AppContextHolder.getInstance().getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        Resources itemViewData = context.getResources();
                        // context the icon resource is loaded from
                        Context iconContext = context;
                        int iconID = 0;
                        if (sound.type == 3) {
                            try {
                                // 2 = Context.CONTEXT_IGNORE_SECURITY
                                Context pkgContext = context.createPackageContext(sound.pkgName, 2);
                                Intrinsics.checkNotNullExpressionValue(pkgContext, "context.createPackageCon\u2026                        )");
                                Resources pkgResources = pkgContext.getResources();
                                // getIdentifier returns 0 when the package has no ic_preview
                                // drawable. If the package is not installed, NameNotFoundException
                                // leaves iconID at 0 and iconContext unchanged, and both cases
                                // reach the fallback below.
                                iconID = pkgResources.getIdentifier("ic_preview", "drawable", sound.pkgName);
                                iconContext = pkgContext;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Type 2 sounds count as already available: soundMuted turns true and
                            // downloadState becomes applyCode, which updateState shows as APPLY.
                            if (sound.type == 2) {
                                soundMuted.setValue(true);
                                downloadState = applyCode;
                            }

                            iconID = itemViewData.getIdentifier(sound.icon, "drawable", context.getPackageName());
                        }

                        // A zero id, whether from a missing resource or a missing package,
                        // switches back to this app's context, because the fallback drawable
                        // belongs to this app.
                        if (iconID == 0) {
                            iconContext = context;
                            iconID = R.drawable.sound_item_img;
                        }

                        // If loading the resolved drawable throws, the app's fallback drawable is
                        // posted instead of leaving the preview unset.
                        try {
                            previewIconLiveData.setValue(ContextCompat.getDrawable(iconContext, iconID));
                        } catch (Exception exit) {
                            exit.printStackTrace();
                            previewIconLiveData.setValue(ContextCompat.getDrawable(context, R.drawable.sound_item_img));
                        }
                    } else {
                        String previewValue = sound.preview;
                        boolean previewBlank;

                        // A null or blank preview leaves previewUrl unset, so observers receive no
                        // URL rather than an empty one.
                        if (previewValue == null || StringExtensions.isEmptyOrBlank(previewValue)) {
                            previewBlank = true;
                        } else {
                            previewBlank = false;
                        }

                        if (!previewBlank) {
                            previewUrl.setValue(sound.preview);
                        }

                        // An already-downloaded file sets soundMuted true and downloadState to
                        // applyCode. Otherwise a download starts immediately.
                        boolean downloaded = SoundDownloadManager.getInstance().isDownloaded(sound);
                        soundMuted.setValue(downloaded);
                        if (downloaded) {
                            downloadState = applyCode;
                        }
                        if (!downloaded) {
                            Sound sound2 = sound;
                            if (sound2 != null && 5 == sound2.type) {
                                sound2.isDownloading = true;
                                // The task saves to the path SoundDownloadManager assigns to this
                                // sound and reports to a ListenerRouter that holds both the sound
                                // and this view model. The sound's isDownloading flag is set
                                // before the task starts.
                                DownloadTask downloadTask = new DownloadTask();
                                downloadTask.url = sound2.download_url;
                                downloadTask.savePath = SoundDownloadManager.getInstance().getLocalPath(sound2);
                                downloadTask.listener = new ListenerRouter(sound2, this);
                                downloadTask.start();
                                // Because this is set before updateState runs below, a freshly
                                // started download is first shown as DOWNLOADING.
                                downloadState = downloadingCode;
                            }
                        }
                    }
                } else {
                    Drawable iconDrawable = null;
                    KeyboardSettingsInfo currentSettings = themeInstance.settingsInfo;
                    if (currentSettings != null) {
                        iconDrawable = currentSettings.getIconDrawable();
                    }
                    previewIcon.setValue(iconDrawable == null
                            ? ContextCompat.getDrawable(AppContextHolder.getInstance().getContext(), R.drawable.ic_icon)
                            : iconDrawable);
                }

                // Runs for every type once a sound is present, turning the downloadState chosen
                // above into the first posted state.
                updateState();
            }
        } else {
            selectedLiveData.setValue(true);
        }
    }

    /**
     * Picks the state from soundLabel, the sound's name, package and type, and downloadState.
     * Example, with no label match: a type 5 sound whose download just started has downloadState 1
     * and shows DOWNLOADING; a downloaded type 5 or any type 2 has 2 and shows APPLY; a type 3
     * sound shows APPLY whatever downloadState holds.
     */
    public final void updateState() {
        SoundApplyState applied = SoundApplyState.APPLIED;
        SoundApplyState apply = SoundApplyState.APPLY;
        Sound current = sound;
        if (current == null) {
            return;
        }

        // An APPLIED match needs a non-blank label. A null or blank label skips both suffix checks
        // and falls through to the type rules.
        if (soundLabel != null && !StringExtensions.isEmptyOrBlank(soundLabel)) {
            String label = soundLabel;
            Intrinsics.checkNotNull(label);
            if (current.name != null && !StringExtensions.isEmptyOrBlank(current.name)) {
                String name = current.name;
                Intrinsics.checkNotNullExpressionValue(name, "sound.name");
                // Only the end of the label is compared, so a label "Custom.Rain" matches a sound
                // named "Rain".
                if (label.endsWith(name)) {
                    stateLiveData.setValue(applied);
                    return;
                }
            }
            if (current.pkgName != null && !StringExtensions.isEmptyOrBlank(current.pkgName)) {
                String pkgName = current.pkgName;
                Intrinsics.checkNotNullExpressionValue(pkgName, "sound.pkgName");
                if (label.endsWith(pkgName)) {
                    stateLiveData.setValue(applied);
                    return;
                }
            }
        }

        int type = current.type;
        // Types other than 5 and 2 need no download, so they go straight to APPLY without
        // consulting downloadState.
        if (5 != type && 2 != type) {
            stateLiveData.setValue(apply);
            return;
        }

        if (downloadState == downloadingCode) {
            stateLiveData.setValue(SoundApplyState.DOWNLOADING);
        } else if (downloadState == applyCode) {
            stateLiveData.setValue(apply);
        } else {
            // Reached when downloadState is still 0 or holds any value other than the two codes.
            stateLiveData.setValue(SoundApplyState.DOWNLOAD);
        }
    }

    @Override
    public final void onCleared() {
        // Releases the KeySoundManager instance obtained from getInstance when this view model is
        // discarded, before the base cleanup runs.
        KeySoundManager.getInstance().release();
        super.onCleared();
    }

    /**
     * These final fields are assigned in the constructor, mostly to the same objects as the
     * LiveData fields above; previewUrl is the only one here with no second name.
     */
    public final MutableLiveData<Drawable> previewIcon;
    public final MutableLiveData<String> previewUrl;
    public final MutableLiveData<SoundApplyState> state;
    public final MutableLiveData<Boolean> soundMuted;
    public final MutableLiveData<Integer> progress;
    public final MutableLiveData<Boolean> playing;
}
