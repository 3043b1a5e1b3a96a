/*
 * Wraps an item holder as the callback of an item listener passed to the sticker adapter.
 */
package app.sticker;

public final class AdapterListener implements AllStickersAdapter.ItemListener {
    public final AllStickersAdapter.ItemHolder callback;

    public AdapterListener(AllStickersAdapter.ItemHolder callback) {
        this.callback = callback;
    }
}
