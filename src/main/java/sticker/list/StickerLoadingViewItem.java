/*
 * A list item that carries only a loading flag, with value equality on that flag.
 */
package sticker.list;

import strings.UrlBuilder;

public final class StickerLoadingViewItem implements StickerListItem {
    public final boolean isLoading;

    public StickerLoadingViewItem(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerLoadingViewItem)) {
            return false;
        }
        return this.isLoading == ((StickerLoadingViewItem) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        // Gives 1 for true and 0 for false, so equal items hash alike, matching equals, which
        // compares only the flag.
        boolean loading = this.isLoading;
        if (loading) {
            return 1;
        }
        return loading ? 1 : 0;
    }

    @Override
    public final String toString() {
        // Text is built from the class-name prefix, the flag and a closing parenthesis.
        return UrlBuilder.appendAndClose(android.support.v4.media.Shortcuts.builderWith("StickerLoadingViewItem(isLoading="), this.isLoading, ')');
    }
}
