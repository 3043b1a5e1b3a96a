/*
 * Lists the locally available sounds in a load-more recycler view and marks the one that the
 * stored sound setting points to. setSounds swaps the list under a lock and re-derives the
 * selection through updateSelection. Binding then draws each row from that list and from
 * selectedSound. A sound of type 100 becomes an add cell that opens the sound store, and every
 * other sound becomes a card whose icon source depends on its type. Taps are passed to the
 * SoundLocalFragment held in actionListener.
 */
package app.sound.picker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.event.app.EventLogger;
import com.bralerix.plugin.manager.App;
import com.bralerix.widget.AutoMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;
import helpers.PackageInstallChecker;
import ui.themecard.ThemeCardHolder;
import theme.KeyboardSettingsInfo;
import theme.ThemeManager;
import ad.loader.SettingsStore;
import soundui.SoundLocalFragment;
import ui.SoundDownloadManager;

public final class SoundLocalAdapter extends AutoMoreRecyclerView.LoadMoreAdapter {

    /**
     * When true, card taps are ignored and type 3 cards show their delete button. Bind reads this
     * flag, so a change shows only after a redraw.
     */
    public boolean editMode = false;
    /**
     * Cast to SoundLocalFragment in the click handlers; while it is null, cards get no click
     * listeners at all.
     */
    public SoundActionListener actionListener;
    /**
     * Raw list of Sound objects in display order. Adapter positions index it directly, since
     * getDataItemCount returns its size.
     */
    public ArrayList sounds = new ArrayList<>();
    /**
     * Sound whose card shows the selected view. It is compared with equals during bind and left
     * unchanged when updateSelection finds no match.
     */
    public Sound selectedSound;
    /**
     * The name or package name of the selected sound, whichever matched the setting.
     */
    public String selectedName;
    /**
     * Guards the list swap in setSounds; no other method here takes it.
     */
    public final Object lock = new Object();

    public interface SoundActionListener {
    }

    /**
     * Treats a null list as empty. It recomputes the selection without notifying, because the
     * single notifyDataSetChanged below redraws everything.
     */
    public void setSounds(List<Sound> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        synchronized (lock) {
            sounds.clear();
            sounds.addAll(list);
            // Clearing the name defeats the early return in updateSelection, so the selection is
            // matched against the new list.
            selectedName = "";
            updateSelection(false);
            notifyDataSetChanged();
        }
    }

    /**
     * Finds the sound that matches the stored sound setting, which defaults to "Sound Off". Each
     * sound is tested by suffix, first on its name and then on its package name. The loop has no
     * break, so when several sounds match, the last one wins. Example: if the setting ends with a
     * sound's pkgName but not with its name, selectedName becomes that pkgName. With notify set,
     * each match triggers a redraw.
     */
    public void updateSelection(boolean notify) {
        String key = "Sound Off";
        String selectKey = "Default";
        KeyboardSettingsInfo keyboardSetting = ThemeManager.Holder.INSTANCE.settingsInfo;
        AppContextHolder.getInstance().getContext();
        Object o = SettingsStore.getSoundSetting(key);
        // the theme sound is stored but the current theme has none
        if ((keyboardSetting == null || !keyboardSetting.hasSound()) && "Theme.Sound".equals(o)) {
            // The lookup continues with "Sound Off", while "Default" is what gets stored.
            o = key;
            AppContextHolder.getInstance().getContext();
            SettingsStore.setSoundSetting(selectKey);
        }
        // Skips the scan when the current selection already equals the setting, so repeated calls
        // send no redraw.
        if (!TextUtils.isEmpty(selectedName) && selectedName.equals(o)) {
            return;
        }
        Sound sound;
        for (Object sound1 : this.sounds) {
            sound = (Sound) sound1;
            if (!TextUtils.isEmpty(sound.name) && ((String) o).endsWith(sound.name)) {
                this.selectedSound = sound;
                this.selectedName = sound.name;
                if (notify) {
                    notifyDataSetChanged();
                }
            } else if (TextUtils.isEmpty(sound.pkgName) || !((String) o).endsWith(sound.pkgName)) {
            } else {
                this.selectedSound = sound;
                this.selectedName = sound.pkgName;
                if (notify) {
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (sounds != null && !sounds.isEmpty()) {
            Sound sound = (Sound) sounds.get(position);
            if (sound != null && sound.type == 100) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public int getDataItemCount() {
        return this.sounds != null ? this.sounds.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_fragment_add_sound, viewGroup, false);
                viewHolder = new AddSoundViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.sound_fragment_local_item, viewGroup, false);
                viewHolder = new ThemeCardHolder(view);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AddSoundViewHolder) {
            viewHolder.itemView.setOnClickListener(new OpenSoundStoreListener());
        } else if (viewHolder instanceof ThemeCardHolder) {
            if (sounds == null) {
                return;
            }
            if (position < sounds.size()) {
                Sound sound = (Sound) sounds.get(position);
                ThemeCardHolder cardHolder = (ThemeCardHolder) viewHolder;
                // installed sound packages are shown with their application label
                if (sound.type == 3) {
                    PackageManager packageManager = cardHolder.imageView.getContext().getPackageManager();
                    try {
                        // Overwrites the sound's name with the installed package's label, so later
                        // name matching and logging see the label. If the lookup fails, the old
                        // name stays.
                        sound.name = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(sound.pkgName, 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                int type = sound.type;
                // Type 4 shows the current theme settings icon, falls back to ic_icon when there
                // is none, and reveals the super theme badge.
                if (type == 4) {
                    Drawable drawable = null;
                    KeyboardSettingsInfo keyboardSetting = ThemeManager.Holder.INSTANCE.settingsInfo;
                    if (keyboardSetting != null) {
                        drawable = keyboardSetting.getIconDrawable();
                    }
                    if (drawable == null) {
                        cardHolder.imageView.setImageResource(R.drawable.ic_icon);
                    } else {
                        cardHolder.imageView.setImageDrawable(drawable);
                    }
                    cardHolder.superThemeIcon.setVisibility(View.VISIBLE);
                } else if (type == 5) {
                    ((RequestBuilder) ((RequestBuilder) Glide.with(cardHolder.imageView.getContext()).load(sound.preview).placeholder(R.color.white))
                            .error(R.color.white)).into(cardHolder.imageView);
                } else {
                    // Other types load a drawable: type 3 from the ic_preview resource of the
                    // sound's own package, and every other type from the app resource named by
                    // sound.icon.
                    Context context = cardHolder.imageView.getContext();
                    Resources resources = context.getResources();
                    int identifier;
                    if (sound.type == 3) {
                        try {
                            // A package context is needed so that the identifier and the drawable
                            // resolve against the sound package's resources. A missing package
                            // gives identifier 0.
                            context = cardHolder.imageView.getContext().createPackageContext(sound.pkgName, 2);
                            identifier = context.getResources().getIdentifier("ic_preview", "drawable", sound.pkgName);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            identifier = 0;
                        }
                    } else {
                        identifier = resources.getIdentifier(sound.icon, "drawable", context.getPackageName());
                    }
                    if (identifier == 0) {
                        // The context is reset because the fallback id belongs to this app and
                        // must not be resolved against a sound package context.
                        context = cardHolder.imageView.getContext();
                        identifier = R.drawable.sound_item_img;
                    }
                    // If loading still throws, the default sound image is set directly.
                    try {
                        cardHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, identifier));
                    } catch (Exception e) {
                        e.printStackTrace();
                        cardHolder.imageView.setImageResource(R.drawable.sound_item_img);
                    }
                    cardHolder.superThemeIcon.setVisibility(View.GONE);
                }
                // Only type 3 sounds, which are removed by uninstalling, get a delete button, and
                // only in edit mode.
                if (editMode && sound.type == 3) {
                    ((ThemeCardHolder) viewHolder).deleteButton.setVisibility(View.VISIBLE);
                } else {
                    ((ThemeCardHolder) viewHolder).deleteButton.setVisibility(View.GONE);
                }
                if (((ThemeCardHolder) viewHolder).previewHint != null) {
                    ((ThemeCardHolder) viewHolder).previewHint.setVisibility(View.GONE);
                }
                if (((ThemeCardHolder) viewHolder).vipImage != null) {
                    ((ThemeCardHolder) viewHolder).vipImage.setVisibility(View.GONE);
                }
                // The card equal to selectedSound shows its selected view. The other cards get the
                // default background.
                if (selectedSound != null) {
                    if (sound.equals(selectedSound)) {
                        ((ThemeCardHolder) viewHolder).selectedView.setVisibility(View.VISIBLE);
                    } else {
                        ((ThemeCardHolder) viewHolder).selectedView.setVisibility(View.GONE);
                        ((ThemeCardHolder) viewHolder).selectedView.setBackgroundResource(R.drawable.bg_shape_f0f0f0_corners_4);
                    }
                } else {
                    ((ThemeCardHolder) viewHolder).selectedView.setBackgroundResource(R.drawable.bg_shape_f0f0f0_corners_4);
                }
                // Progress is shown only for a type 5 sound that is not yet downloaded and is
                // currently downloading. Every other card resets the bar to 0 and hides it,
                // because holders are reused.
                if (sound.type == 5 && !SoundDownloadManager.getInstance().isDownloaded(sound)) {
                    if (sound.isDownloading) {
                        ((ThemeCardHolder) viewHolder).progressBar.setProgress(sound.progress);
                        ((ThemeCardHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
                    } else {
                        ((ThemeCardHolder) viewHolder).progressBar.setVisibility(View.GONE);
                    }
                } else {
                    ((ThemeCardHolder) viewHolder).progressBar.setProgress(0);
                    ((ThemeCardHolder) viewHolder).progressBar.setVisibility(View.GONE);
                }
                // Both handlers capture the position at bind time, so they act on whatever sits at
                // that index when tapped.
                if (actionListener != null) {
                    ((ThemeCardHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In edit mode a card tap does nothing, leaving only the delete button
                            // active.
                            if (editMode) {
                                return;
                            }
                            ((SoundLocalFragment) actionListener).onItemClicked(position);
                        }
                    });

                    ((ThemeCardHolder) viewHolder).deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SoundLocalFragment fragment = (SoundLocalFragment) actionListener;
                            // Reads the fragment's own soundList rather than this adapter's list,
                            // and checks the position against its size first.
                            ArrayList soundList = fragment.soundList;
                            if (soundList != null && position < soundList.size()) {
                                Sound clickedSound = (Sound) fragment.soundList.get(position);
                                // Only type 3 sounds are uninstalled; other types show the
                                // can_not_delete toast. The delete event is logged either way.
                                if (clickedSound.type == 3) {
                                    PackageInstallChecker.uninstall(fragment.getContext(), clickedSound.pkgName);
                                } else {
                                    Toast.makeText(fragment.getContext(), R.string.can_not_delete, 0).show();
                                }
                                BaseBundle bundle = new Bundle();
                                bundle.putString("pkgName", App.getContext().getPackageName());
                                bundle.putString("themeVersion", "20180126");
                                bundle.putString("n", clickedSound.name);
                                bundle.putString("i", String.valueOf(position));
                                fragment.getContext();
                                EventLogger.logEvent("sound_local", "sound_delete", "item", null, null);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Holder for the add cell with no child views, since binding only sets a click listener on
     * itemView.
     */
    public final class AddSoundViewHolder extends RecyclerView.ViewHolder {
        public AddSoundViewHolder(View view) {
            super(view);
        }
    }
}
