package app.sticker;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.model.Sticker2.StickerGroup;

import java.util.List;

import app.manager.StickerManager;

/**
 * The sticker page of my downloads: the packs added to the keyboard. In edit mode each pack shows
 * a delete button, which removes it from the keyboard's sticker store.
 */
public class StickerFragment extends DownloadListPageFragment<StickerGroup> {
    @Override
    protected List<StickerGroup> loadItems() {
        return StickerManager.getInstance().getAddedStickers(requireContext());
    }

    @Override
    protected String titleOf(StickerGroup group) {
        return group.name;
    }

    @Override
    public String getPageName() {
        return "download_sticker";
    }

    @Override
    protected void delete(StickerGroup group) {
        if (StickerManager.getInstance().remove(requireContext(), group.key)) {
            Intent intent = new Intent("com.ikeyboard.theme.simple.chat.sticker_removed");
            intent.putExtra("group", group);
            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
        }
    }
}
