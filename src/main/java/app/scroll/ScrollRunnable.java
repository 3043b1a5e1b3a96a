package app.scroll;

import androidx.viewbinding.ViewBinding;

import app.binding.DialogStickerDetailPreviewBinding;
import app.sticker.preview.ZalteLinDialog;

/** Shows the preview dialog's sticker at this index, once its pager has its pages. */
public final class ScrollRunnable implements Runnable {
    private final int index;
    private final ZalteLinDialog dialog;

    public ScrollRunnable(int index, ZalteLinDialog dialog) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ViewBinding binding = dialog.binding;
        if (binding != null) {
            ((DialogStickerDetailPreviewBinding) binding).viewPager.setCurrentItem(index, false);
        }
    }
}
