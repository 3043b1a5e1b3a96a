/*
 * Handles the delete tap on a sound row of SoundListAdapter. For a type 5 sound, it first switches
 * the keyboard sound off if that sound is in use. It then drops the sound from the downloaded
 * list, queues a SoundDeleteTask for it, removes it from the bought names and rebuilds the
 * adapter's groups. After that, for any sound, it uninstalls a type 3 package, flags a type 5
 * deletion on the fragment and logs the delete event.
 */
package app.sound.picker;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bluelinelabs.logansquare.LoganSquare;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.event.app.EventLogger;
import com.bralerix.plugin.manager.App;

import java.io.IOException;
import java.util.ArrayList;

import app.context.AppContextHolder;
import helpers.PackageInstallChecker;
import core.PrefHelper;
import service.ServiceManager;
import service.ServiceType;
import ad.loader.SettingsStore;
import keysound.KeySoundManager;
import soundui.SoundSelectFragment;
import ui.SoundDeleteTask;
import ui.SoundDownloadManager;

public final class SoundDeleteListener implements View.OnClickListener {
    /**
     * Adapter whose sound lists, group types and bought names are changed here; its listener must
     * be a SoundSelectFragment for the cast below to succeed.
     */
    public final SoundListAdapter owner;
    public final Sound sound;
    /**
     * Row position, used here only as the "i" bundle value.
     */
    public final int position;

    public SoundDeleteListener(SoundListAdapter owner, Sound sound, int groupPosition, int position) {
        this.owner = owner;
        this.sound = sound;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (sound.type == 5) { // remote sound
            AppContextHolder.getInstance().getContext();
            String currentSound = SettingsStore.getSoundSetting("Sound Off");
            int group = 0;
            // the deleted sound is in use: switch the keyboard sound off
            if (!TextUtils.isEmpty(currentSound) && currentSound.equals(sound.name)) {
                AppContextHolder.getInstance().getContext();
                SettingsStore.setSoundSetting("Sound Off");
                ((SettingsStore) ServiceManager.getService(ServiceType.SERVICE_SETTING)).setSoundEnabled(false);
                KeySoundManager.getInstance().setSound(null);
                KeySoundManager.getInstance().reload();
            }
            SoundDownloadManager downloadManager = SoundDownloadManager.getInstance();
            String name = sound.name;
            try {
                ArrayList<Sound> downloaded = downloadManager.getDownloadedSounds();
                if (downloaded != null && !downloaded.isEmpty()) {
                    // Removal relies on Sound.equals. The task runs in IO mode and is submitted
                    // back to UI mode with a null callback.
                    downloaded.remove(sound);
                    WorkMan.getInstance().obtain(Void.class).next(WorkMode.IO(), new SoundDeleteTask(downloadManager, name))
                            .submit(WorkMode.UI(), null);
                }
                // The list is saved even when it was null or empty, and any failure in this block
                // is only printed.
                downloadManager.saveDownloadedSounds(downloaded);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String boughtName = sound.name;
            // The bought names are rewritten as JSON under pref_local_bought_sounds, but only when
            // the set held entries.
            if (!TextUtils.isEmpty(boughtName) && !owner.unlockedSoundNames.isEmpty()) {
                owner.unlockedSoundNames.remove(boughtName);
                try {
                    PrefHelper.putString("pref_local_bought_sounds", LoganSquare.serialize(new ArrayList(owner.unlockedSoundNames)));
                } catch (IOException e) {
                }
            }
            owner.remoteSounds.remove(sound);
            // Groups are rebuilt from scratch: 0 for remote sounds and 1 for local ones, each only
            // if non-empty. Example: deleting the last remote sound while three local ones remain
            // leaves groupTypes as [1], so one group is expanded below.
            owner.groupTypes.clear();
            if (owner.remoteSounds.size() > 0) {
                owner.groupTypes.add(Integer.valueOf(0));
            }
            if (owner.localSounds.size() > 0) {
                owner.groupTypes.add(Integer.valueOf(1));
            }
            owner.refreshItems();
            owner.notifyDataSetChanged();
            // Each remaining group is expanded again after the refresh and redraw.
            for (; group < owner.groupTypes.size(); group++) {
                owner.expandManager.expandGroup(group);
            }
        }
        SoundSelectFragment fragment = (SoundSelectFragment) owner.listener;
        if (sound != null) {
            if (sound.type == 3) {
                // Type 3 sounds are removed by uninstalling their package through the fragment's
                // context.
                PackageInstallChecker.uninstall(fragment.getContext(), sound.pkgName);
            }
            if (sound.type == 5) {
                // Tells the fragment that a downloaded sound was deleted.
                fragment.soundDeleted = true;
            }
            BaseBundle bundle = new Bundle();
            bundle.putString("pkgName", App.getContext().getPackageName());
            bundle.putString("themeVersion", "20180126");
            bundle.putString("n", sound.name);
            bundle.putString("i", String.valueOf(position));
            fragment.getContext();
            EventLogger.logEvent("sound_local", "sound_delete", "item", null, null);
        }
    }
}
