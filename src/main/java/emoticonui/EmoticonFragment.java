/*
 * Lists text faces in a two-column grid and keeps the delete-button edit mode when the page comes
 * back. onCreateView inflates the page and gives the list its grid layout. onResume then builds a
 * new EmoticonAdapter each time, copying inEditMode from the previous one and registering the
 * fragment as its listener. onVisibilityChanged flips edit mode on whichever adapter is current.
 * onResume uses list, so it depends on onCreateView having run first.
 */
package emoticonui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.simple.chat.R;

import app.emoticon.adapter.EmoticonAdapter;
import app.ui.listeners.BaseTrackFragment;

/**
 * The text face page of my downloads: the added text faces with the bundled ones (EmoticonAdapter);
 * in edit mode each shows a delete button.
 */
public class EmoticonFragment extends BaseTrackFragment implements EmoticonAdapter.EmoticonListener {
    /**
     * Null until the first onResume, then replaced by a new adapter on every resume.
     */
    public EmoticonAdapter adapter;
    private RecyclerView list;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stickers_store_page, container, false);
        list = view.findViewById(R.id.contentContainer);
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 2));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The old adapter's mode is read before it is replaced, or coming back to the page would
        // always drop edit mode; on the first resume there is no adapter, so this gives false.
        boolean editing = adapter != null && adapter.inEditMode;
        adapter = new EmoticonAdapter(requireContext());
        adapter.listener = this;
        adapter.inEditMode = editing;
        list.setAdapter(adapter);
    }

    @Override
    public void onVisibilityChanged(boolean edit) {
        // Before the first onResume there is no adapter, so the change is dropped;
        // notifyDataSetChanged rebinds every row so each picks up the new mode.
        if (adapter != null) {
            adapter.inEditMode = edit;
            adapter.notifyDataSetChanged();
        }
    }
}
