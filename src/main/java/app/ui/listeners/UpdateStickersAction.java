/*
 * Kotlin callback that loads a new sticker list into the sticker content screen: it restyles the
 * sticker container background, then replaces the adapter's contents and refreshes it.
 */
package app.ui.listeners;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.ui.Sticker2ContentActivity;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateStickersAction extends Lambda<Unit> implements Function1<List, Unit> {

    public UpdateStickersAction(Sticker2ContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(List stickers) {
        // The background is set even for a null or empty list, and in that case the current
        // stickers stay in place.
        Sticker2ContentActivity.getBinding(this.activity).stickerContainer.setBackgroundResource(R.drawable.bg_white_corners_12dp);
        if (stickers != null && !stickers.isEmpty()) {
            qj.StickerAdapter adapter = this.activity.stickerAdapter;

            Objects.requireNonNull(adapter);
            // The adapter is cleared before adding, so it holds exactly the new list;
            // notifyDataSetChanged then redraws every item.
            adapter.stickers.clear();
            if (!stickers.isEmpty()) {
                adapter.stickers.addAll(stickers);
            }

            adapter.notifyDataSetChanged();
            (Sticker2ContentActivity.getBinding(this.activity)).stickerList.getScrollBarSize();
        }
        return Unit.INSTANCE;
    }

    public final Sticker2ContentActivity activity;
}
