package y3;

import ads.AdUnit2;
import app.state.FeedNabState;
import sticker.list.StickerListFragment;

/**
 * Posted tasks of the sticker list, chosen by kind: kind 1 gets a feed native ad
 * for the sticker list slot at index, from the loaded unit, else by asking the unit for one (its
 * listener then fills the slot).
 */
public final class StickerAdSlotTask implements Runnable {
    public final Object target;
    public final int index;
    public final int kind;

    public StickerAdSlotTask(Object target, int index, int kind) {
        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalArgumentException("kind " + kind);
        }
        StickerListFragment fragment = (StickerListFragment) target;
        if (FeedNabState.instance.isLoaded()) {
            fragment.getViewModel().fillAd(index);
        } else if (fragment.getActivity() != null) {
            AdUnit2.load(FeedNabState.instance, fragment.getActivity(), null, 0, null);
        }
    }
}
