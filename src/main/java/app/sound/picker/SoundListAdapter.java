/*
 * Builds a two-group expandable list of keyboard sounds. Group type 0 holds sounds parsed from the
 * stored JSON of each bought sound name; group type 1 holds sounds from the sound service plus
 * downloaded ones. loadSounds fills remoteSounds and localSounds and marks local entries past the
 * free count as VIP. It then calls updateSelection, which reads the sound setting and runs
 * filterSounds over both lists to drop locked VIP entries and set selectedSound.
 * bindChildViewHolder draws each card from those lists and attaches select and delete listeners.
 * unlockedSoundNames is read from preferences in the constructor and written back by filterSounds
 * when a locked sound is the selected one.
 */
package app.sound.picker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.modulesystem.SystemContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.common.ErrorReporter;
import core.PrefHelper;
import util.StreamUtil;
import app.context.AppContextHolder;
import app.expandable.ExpandableAdapter;
import app.group.GroupItem;
import app.holder.BaseViewHolder;
import ad.loader.SettingsStore;
import theme.KeyboardSettingsInfo;
import theme.ThemeManager;
import ui.themecard.CompactThemeCardHolder;
import ui.themecard.DrawableTargetListener;
import ui.SoundDownloadManager;

public final class SoundListAdapter extends ExpandableAdapter<GroupItem, BaseViewHolder> {
    /**
     * Every group is expanded through this manager at the end of each loadSounds call.
     */
    public final RecyclerViewExpandableItemManager expandManager;
    /**
     * When null, bindChildViewHolder attaches no click or delete handlers at all.
     */
    public SoundSelectListener listener;
    public ArrayList<Sound> localSounds;
    /**
     * When true, type 5 cards show their delete button and no card shows the selection mark.
     */
    public boolean isPlaying = false;
    /**
     * Children of group type 0, rebuilt in loadSounds from the stored JSON of each bought sound
     * name.
     */
    public ArrayList<Sound> remoteSounds = new ArrayList<>();
    /**
     * Names, or package names for unnamed sounds, whose VIP lock is lifted; kept as a JSON string
     * list under "pref_local_bought_sounds".
     */
    public final HashSet<String> unlockedSoundNames = new HashSet<>();
    /**
     * Set by filterSounds when the current sound setting ends with an entry's name or package
     * name; bindChildViewHolder compares cards to it with equals.
     */
    public Sound selectedSound = null;

    public SoundListAdapter(String[] groupNames, RecyclerViewExpandableItemManager itemManager) {
        super(groupNames);
        this.localSounds = new ArrayList<>();
        this.expandManager = itemManager;
        setHasStableIds(true);
        // The default is an empty string; a parse failure prints the stack trace and leaves the
        // set empty, as does a null or empty list.
        String savedNames = PrefHelper.getString("pref_local_bought_sounds", "");
        try {
            List list = (List) LoganSquare.parseList(savedNames, String.class);
            if (list != null && !list.isEmpty()) {
                this.unlockedSoundNames.clear();
                this.unlockedSoundNames.addAll(list);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void updateSelection() {
        // "Sound Off" also serves as the value used when no sound setting is stored.
        String[] defaultNames = {"Sound Off", "Default"};
        KeyboardSettingsInfo settingsInfo = ThemeManager.Holder.INSTANCE.settingsInfo;
        AppContextHolder.getInstance().getContext();
        boolean isSoundEnabled = settingsInfo != null ? settingsInfo.hasSound() : false;
        String currentSound = SettingsStore.getSoundSetting(defaultNames[0]);
        // A theme-provided sound only counts while the current theme has sound; otherwise the
        // in-memory value becomes "Sound Off" while the stored setting is rewritten to "Default".
        if (!isSoundEnabled && "Theme.Sound".equals(currentSound)) {
            currentSound = defaultNames[0];
            AppContextHolder.getInstance().getContext();
            SettingsStore.setSoundSetting("Default");
        }
        // Local entries are filtered first, so if both lists hold a match, selectedSound ends up
        // pointing to the remote one.
        filterSounds(this.localSounds, currentSound);
        filterSounds(this.remoteSounds, currentSound);
    }

    @Override // app.expandable.ExpandableAdapter
    public void bindChildViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int childPosition) {
        int identifier;
        CompactThemeCardHolder compactThemeCardHolder = (CompactThemeCardHolder) ((BaseViewHolder) viewHolder);
        // Group type 0 reads remoteSounds and type 1 reads localSounds; any other type binds
        // nothing.
        int groupType = getGroupType(groupPosition);
        View.OnClickListener clickListener = null;
        Sound sound = null;
        if (groupType == 0) {
            sound = this.remoteSounds.get(childPosition);
        }
        if (groupType == 1) {
            sound = this.localSounds.get(childPosition);
        }
        if (sound == null) {
            return;
        }
        // Even and odd positions mirror their start and end margins.
        FrameLayout.LayoutParams layoutParams;
        // Comparing first skips setLayoutParams, which requests a new layout, when a recycled card
        // already has the right margins.
        if (childPosition % 2 == 0) {
            layoutParams = (FrameLayout.LayoutParams) compactThemeCardHolder.cardView.getLayoutParams();
            if (layoutParams.getMarginStart() != compactThemeCardHolder.paddingLarge
                    || layoutParams.getMarginEnd() != compactThemeCardHolder.paddingSmall) {
                layoutParams.setMarginStart(compactThemeCardHolder.paddingLarge);
                layoutParams.setMarginEnd(compactThemeCardHolder.paddingSmall);
                compactThemeCardHolder.cardView.setLayoutParams(layoutParams);
            }
        } else {
            layoutParams = (FrameLayout.LayoutParams) compactThemeCardHolder.cardView.getLayoutParams();
            if (layoutParams.getMarginStart() != compactThemeCardHolder.paddingSmall
                    || layoutParams.getMarginEnd() != compactThemeCardHolder.paddingLarge) {
                layoutParams.setMarginStart(compactThemeCardHolder.paddingSmall);
                layoutParams.setMarginEnd(compactThemeCardHolder.paddingLarge);
                compactThemeCardHolder.cardView.setLayoutParams(layoutParams);
            }
        }
        // The application label overwrites sound.name on the shared Sound object, so later suffix
        // matching in filterSounds uses the label; if the lookup fails the old name stays.
        if (sound.type == 3) {
            PackageManager packageManager = compactThemeCardHolder.imageView.getContext().getPackageManager();
            try {
                sound.name = (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(sound.pkgName, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Type 4 shows the current theme's icon, or ic_icon when there is none, and is the only
        // type that shows superThemeIcon.
        if (sound.type == 4) {
            KeyboardSettingsInfo settingsInfo = ThemeManager.Holder.INSTANCE.settingsInfo;
            Drawable iconDrawable = settingsInfo != null ? settingsInfo.getIconDrawable() : null;
            if (iconDrawable == null) {
                compactThemeCardHolder.imageView.setImageResource(R.drawable.ic_icon);
            } else {
                compactThemeCardHolder.imageView.setImageDrawable(iconDrawable);
            }
            compactThemeCardHolder.superThemeIcon.setVisibility(View.VISIBLE);
        } else {
            compactThemeCardHolder.superThemeIcon.setVisibility(View.GONE);
            if (sound.type == 5) {
                // Type 5 loads its preview field through Glide instead of a drawable resource.
                Glide.with(compactThemeCardHolder.imageView.getContext()).load(sound.preview).listener(new DrawableTargetListener()).into(compactThemeCardHolder.imageView);
            } else {
                Context context = compactThemeCardHolder.imageView.getContext();
                Resources resources = context.getResources();
                if (sound.type == 3) {
                    // Installed sound packs carry their preview in their own resources.
                    try {
                        context = compactThemeCardHolder.imageView.getContext().createPackageContext(sound.pkgName, 2);
                        identifier = context.getResources().getIdentifier("ic_preview", "drawable", sound.pkgName);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        identifier = 0;
                    }
                } else {
                    // Other types look up sound.icon as a drawable name in this app; an unknown
                    // name gives 0.
                    identifier = resources.getIdentifier(sound.icon, "drawable", context.getPackageName());
                }
                // A package context cannot resolve this app's fallback drawable, so the context is
                // reset to the view's own before using sound_item_img.
                if (identifier == 0) {
                    context = compactThemeCardHolder.imageView.getContext();
                    identifier = R.drawable.sound_item_img;
                }
                // A drawable that fails to load also falls back to sound_item_img.
                try {
                    compactThemeCardHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, identifier));
                } catch (Exception e) {
                    e.printStackTrace();
                    compactThemeCardHolder.imageView.setImageResource(R.drawable.sound_item_img);
                }
            }
        }
        if (this.isPlaying && sound.type == 5) {
            compactThemeCardHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            compactThemeCardHolder.deleteButton.setVisibility(View.GONE);
        }
        ImageView previewView = compactThemeCardHolder.previewHint;
        if (previewView != null) {
            previewView.setVisibility(View.GONE);
        }
        boolean isSelected = false;
        // 0 and 8 are View.VISIBLE and View.GONE; with no selection or while isPlaying, every
        // card's mark is hidden.
        if (this.selectedSound != null && !this.isPlaying) {
            isSelected = sound.equals(this.selectedSound);
            compactThemeCardHolder.selectedView.setVisibility(isSelected ? 0 : 8);
        } else {
            compactThemeCardHolder.selectedView.setVisibility(View.GONE);
        }
        // The selected card is given a null click listener, replacing any handler a recycled view
        // had; every other card gets a SoundSelectListener carrying the sound and its group and
        // child positions.
        if (this.listener != null) {
            View itemView = compactThemeCardHolder.itemView;
            if (isSelected) {
                if (!isSelected) {
                    clickListener = new SoundSelectNotifyListener(this, sound, groupPosition, childPosition);
                }
            } else {
                clickListener = new app.sound.picker.SoundSelectListener(this, sound, groupPosition, childPosition);
            }
            itemView.setOnClickListener(clickListener);
            // The delete listener is attached to every card, even where the button is hidden.
            compactThemeCardHolder.deleteButton.setOnClickListener(new SoundDeleteListener(this, sound, groupPosition, childPosition));
        }
    }

    @Override // app.expandable.ExpandableAdapter
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Every child uses the sound_local_item layout, inflated without attaching it to the
        // parent.
        return new CompactThemeCardHolder(androidx.concurrent.futures.ViewInflater.inflate(viewGroup, R.layout.sound_local_item, viewGroup, false));
    }

    @Override // app.expandable.ExpandableAdapter
    public int getChildCount(int groupPosition) {
        // Must match the group-to-list mapping used in bindChildViewHolder.
        int groupType = getGroupType(groupPosition);
        if (groupType == 0) {
            return this.remoteSounds.size();
        }
        if (groupType == 1) {
            return this.localSounds.size();
        }
        return 0;
    }

    public void loadSounds() {
        // Groups and both lists are rebuilt from scratch, so no earlier entry survives a reload.
        this.groupTypes.clear();
        this.remoteSounds.clear();
        this.localSounds.clear();
        ArrayList<Sound> querySoundsFromLocal = ((SoundService) SystemContext.getInstance().getSystemService("kika_sound")).querySoundsFromLocal();
        // Downloaded sounds are appended after the service's own sounds, so the free count covers
        // the front of the combined list.
        querySoundsFromLocal.addAll(SoundDownloadManager.getInstance().getDownloadedSounds());
        if (!querySoundsFromLocal.isEmpty()) {
            // Entries before freeCount become free and the rest VIP; for 5 sounds and a free count
            // of 3, indices 0 to 2 get vip_status 0 and 3 to 4 get 1.
            int freeCount = SoundDownloadManager.getInstance().getFreeCount(querySoundsFromLocal);
            for (int index = 0; index < querySoundsFromLocal.size(); index++) {
                Sound sound = querySoundsFromLocal.get(index);
                if (index < freeCount) {
                    sound.vip_status = 0;
                    this.localSounds.add(sound);
                } else {
                    sound.vip_status = 1;
                    this.localSounds.add(querySoundsFromLocal.get(index));
                }
            }
        }
        // Each bought name is read as text through StreamUtil and parsed into a Sound with Gson;
        // empty text or any read or parse failure skips that name.
        ArrayList<String> boughtSoundNames = SoundDownloadManager.getInstance().getBoughtSoundNames();
        if (boughtSoundNames != null && !boughtSoundNames.isEmpty()) {
            Iterator<String> it = boughtSoundNames.iterator();
            while (it.hasNext()) {
                String soundName = it.next();
                Objects.requireNonNull(SoundDownloadManager.getInstance());
                Sound soundConfig;
                try {
                    String json = StreamUtil.readText(AppContextHolder.getInstance().getContext(), soundName);
                    if (!TextUtils.isEmpty(json)) {
                        try {
                            soundConfig = new Gson().fromJson(json, Sound.class);
                        } catch (Exception e) {
                            ErrorReporter.report(e);
                            soundConfig = null;
                        }
                    } else {
                        soundConfig = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    soundConfig = null;
                }
                // A VIP config is kept only when its bought name is already in unlockedSoundNames.
                if (soundConfig != null && (soundConfig.vip_status != 1 || this.unlockedSoundNames.contains(soundName))) {
                    this.remoteSounds.add(soundConfig);
                }
            }
        }
        // Runs after both lists are filled, since filtering and the selection need the full lists.
        updateSelection();
        // The remote group is added first, so when both exist it sits at group position 0; an
        // empty list gets no group.
        if (this.remoteSounds.size() > 0) {
            this.groupTypes.add(0);
        }
        if (this.localSounds.size() > 0) {
            this.groupTypes.add(1);
        }
        // Groups are expanded only after the data change is announced, so the item manager sees
        // the new groups.
        notifyDataSetChanged();
        for (int groupIndex = 0; groupIndex < this.groupTypes.size(); groupIndex++) {
            this.expandManager.expandGroup(groupIndex);
        }
    }

    /**
     * Rebuilds the list in place, so localSounds and remoteSounds keep their identity. An entry is
     * kept if it is "Sound Off", "Default", not VIP, unlocked, or the currently selected sound.
     * Anything else is dropped.
     */
    public void filterSounds(ArrayList<Sound> sounds, String currentSound) {
        ArrayList filtered = new ArrayList();
        Iterator<Sound> it = sounds.iterator();
        while (it.hasNext()) {
            Sound next = it.next();
            // This is a suffix match, so a setting of "Sound Off" also matches a sound named
            // "Off". Each match overwrites selectedSound, and with no match it keeps its earlier
            // value.
            if ((!TextUtils.isEmpty(next.name) && currentSound.endsWith(next.name)) || (!TextUtils.isEmpty(next.pkgName) && currentSound.endsWith(next.pkgName))) {
                this.selectedSound = next;
            }
            // Unnamed sounds are keyed by package name, both for the unlock check and when the key
            // is stored.
            String soundKey = TextUtils.isEmpty(next.name) ? next.pkgName : next.name;
            if ("Sound Off".equals(next.name) || "Default".equals(next.name) || next.vip_status != 1 || this.unlockedSoundNames.contains(soundKey)) {
                filtered.add(next);
            } else if (next == this.selectedSound || next.equals(this.selectedSound)) {
                // The selected sound stays available and is remembered as unlocked.
                filtered.add(next);
                // Adding a key already present leaves the set unchanged, but the preference is
                // rewritten each time.
                this.unlockedSoundNames.add(soundKey);
                try {
                    PrefHelper.putString("pref_local_bought_sounds", LoganSquare.serialize(new ArrayList(this.unlockedSoundNames)));
                } catch (IOException ignored) {
                }
            }
        }
        // Refilling the same list object keeps the references read by getChildCount and
        // bindChildViewHolder valid.
        sounds.clear();
        sounds.addAll(filtered);
    }

    /**
     * Empty nested type; the click handler built in bindChildViewHolder is the separate class
     * app.sound.picker.SoundSelectListener, not this interface.
     */
    public interface SoundSelectListener {}
}
