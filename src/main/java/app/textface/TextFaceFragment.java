/*
 * Builds a two-column grid of text faces. Five bundled entries come first, each made from a
 * matching pair of string and drawable resources, followed by every stored face whose title still
 * resolves to an entity. After filling the adapter's list, it asks the adapter to work out which
 * faces are added. It repeats that each time the page resumes or is shown, so the marks follow
 * changes made elsewhere.
 */
package app.textface;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;
import com.ikeyboard.theme.simple.chat.R;

import app.emoticon.adapter.EmoticonStoreAdapter;
import app.sticker.BaseFragment;
import emoticondata.EmoticonStorage;

/**
 * The text face page of the customize+ store (EmoticonStoreAdapter): the bundled text faces and the
 * stored ones, each marked Added or Add; a row opens the text face's detail.
 */
public class TextFaceFragment extends BaseFragment {
    /**
     * Paired by index with BUNDLED_IMAGES, so both arrays must keep the same length and order,
     * because the loop indexes the images by the names' length.
     */
    private static final int[] BUNDLED_NAMES = {R.string.gif_face, R.string.gif_angry, R.string.gif_sad, R.string.gif_animal, R.string.gif_kissing};
    private static final int[] BUNDLED_IMAGES = {R.drawable.emoticon_face, R.drawable.emoticon_angry, R.drawable.emoticon_sad, R.drawable.emoticon_animal, R.drawable.emoticon_kiss};
    public EmoticonStoreAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.stickers_store_page, container, false);
    }

    @Override
    public void initViews(View view) {
        adapter = new EmoticonStoreAdapter(requireContext());
        RecyclerView list = view.findViewById(R.id.contentContainer);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        list.setAdapter(adapter);
        for (int i = 0; i < BUNDLED_NAMES.length; i++) {
            adapter.emoticons.add(new EmoticonEntity(getString(BUNDLED_NAMES[i]), 1, BUNDLED_IMAGES[i]));
        }
        for (String title : EmoticonStorage.getTitleList(false)) {
            EmoticonEntity stored = EmoticonStorage.getEmoticon(title);
            // A title with no stored entity is skipped rather than shown as an empty row.
            if (stored != null) {
                adapter.emoticons.add(stored);
            }
        }
        adapter.refreshAddedStates();
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageShown();
    }

    /** Marks again what was added or deleted meanwhile. */
    @Override
    public void onPageShown() {
        // The adapter is null until initViews has run, so a resume before the view is set up does
        // nothing.
        if (adapter != null) {
            adapter.refreshAddedStates();
        }
    }
}
