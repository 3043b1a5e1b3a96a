/*
 * Shows the device's local sounds followed by the downloaded sounds in a two-column grid, and
 * reloads both sources into soundList on every resume. The adapter reports taps back through the
 * listener this fragment registers, and onItemClicked opens the detail screen with the sound at
 * that position. Edit mode is switched from outside through onVisibilityChanged, which redraws all
 * cells.
 */
package soundui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.sound.ui.SoundContentActivity;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.sound.SoundService;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.kika.modulesystem.SystemContext;

import java.util.ArrayList;

import app.sound.picker.SoundLocalAdapter;
import app.ui.listeners.BaseTrackFragment;
import ui.SoundDownloadManager;

/**
 * My sounds: the local and the downloaded sounds (the query of SoundListAdapter.loadSounds) in a
 * grid; a tap opens the sound's detail; in edit mode installed sound packs can be uninstalled.
 */
public class SoundLocalFragment extends BaseTrackFragment implements SoundLocalAdapter.SoundActionListener {
    /**
     * onItemClicked indexes this list with the adapter's position, so it must keep the order it
     * had when it was last passed to setSounds.
     */
    public final ArrayList<Sound> soundList = new ArrayList<>();
    public final SoundLocalAdapter adapter = new SoundLocalAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stickers_store_page, container, false);
        RecyclerView list = view.findViewById(R.id.contentContainer);
        list.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        adapter.actionListener = this;
        list.setAdapter(adapter);
        view.findViewById(R.id.empty_title).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so that each resume rebuilds the list instead of appending copies of
        // sounds already shown.
        soundList.clear();
        soundList.addAll(((SoundService) SystemContext.getInstance().getSystemService("kika_sound")).querySoundsFromLocal());
        soundList.addAll(SoundDownloadManager.getInstance().getDownloadedSounds());
        adapter.setSounds(soundList);
    }

    @Override
    public void onVisibilityChanged(boolean edit) {
        adapter.editMode = edit;
        // A full redraw lets every visible cell pick up the new editMode flag.
        adapter.notifyDataSetChanged();
    }

    public void onItemClicked(int position) {
        Intent intent = new Intent(getContext(), SoundContentActivity.class);
        intent.putExtra("key_sound", soundList.get(position));
        startActivity(intent);
    }
}
