/*
 * Defers a sticker-added broadcast: when it runs, it asks the stored fragment to broadcast the
 * stored group, for example after a delayed handler post.
 */
package app.sticker;

import com.bralerix.model.Sticker2.StickerGroup;

public final class StickerAddRunnable implements Runnable {
    public final StickerListFragment fragment;
    public final StickerGroup group;

    public StickerAddRunnable(StickerListFragment fragment, StickerGroup group) {
        this.fragment = fragment;
        this.group = group;
    }

    @Override
    public final void run() {
        fragment.broadcastStickerAdded(group);
    }
}
