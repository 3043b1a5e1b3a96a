package androidx.camera.core;

import sticker.list.StickerListFragment;

/**
 * The app's posted tasks that the callers name l0_2(target, kind): kind 6 loads the next page of
 * the sticker list.
 */
public final class l0_2 implements Runnable {
    public final Object target;
    public final int kind;

    public l0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                ((StickerListFragment) target).getViewModel().fetchMore();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
