/*
 * Shows sounds in expandable groups on a two-column grid, with group names from the
 * sound_group_names array. initViews wraps SoundListAdapter in the expandable item manager's
 * adapter and attaches the manager to the list. onResume asks the adapter to load its sounds
 * again, so initViews must run before it, because adapter is only created there. A picked sound
 * opens its detail screen.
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
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import app.sound.picker.SoundListAdapter;
import app.sticker.BaseFragment;

/**
 * The key sound picker: the bought and the local sounds in two groups (SoundListAdapter); a
 * picked sound opens its detail, where it is applied; a deleted one is gone on the next load.
 */
public class SoundSelectFragment extends BaseFragment implements SoundListAdapter.SoundSelectListener {
    public SoundListAdapter adapter;
    public boolean soundDeleted;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stickers_store_page, container, false);
    }

    @Override
    public void initViews(View view) {
        // No saved state is passed, so expanded groups are not restored when the views are built
        // again.
        RecyclerViewExpandableItemManager itemManager = new RecyclerViewExpandableItemManager(null);
        adapter = new SoundListAdapter(getResources().getStringArray(R.array.sound_group_names), itemManager);
        adapter.listener = this;
        // The list must get this wrapped adapter, not adapter itself, because the manager maps
        // flat list positions to group and child positions.
        RecyclerView.Adapter wrapped = itemManager.createWrappedAdapter(adapter);
        RecyclerView list = view.findViewById(R.id.contentContainer);
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2);
        // getSpanSize receives flat list positions, so the view type is read from the wrapped
        // adapter and not from SoundListAdapter.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // group title rows take the whole width
                return wrapped.getItemViewType(position) == 0 ? 1 : 2;
            }
        });
        list.setLayoutManager(layoutManager);
        list.setAdapter(wrapped);
        itemManager.attachRecyclerView(list);
        view.findViewById(R.id.empty_title).setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        soundDeleted = false;
        // Reloading on every resume drops sounds deleted while the page was away.
        adapter.loadSounds();
    }

    public void onSoundSelected(Sound sound, int groupPosition, int childPosition) {
        Intent intent = new Intent(getContext(), SoundContentActivity.class);
        // The whole sound object goes in as an extra under key_sound, the same key the local
        // sounds page uses.
        intent.putExtra("key_sound", sound);
        startActivity(intent);
    }
}
