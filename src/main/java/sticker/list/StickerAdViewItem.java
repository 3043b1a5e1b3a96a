/*
 * List entry for an ad slot that may or may not hold a loaded NativeAd. Equality and hashing
 * follow the ad alone, so an empty slot and a filled slot differ. Two entries holding the same ad
 * are interchangeable.
 */
package sticker.list;

import android.support.v4.media.Shortcuts;

import ad.NativeAd;
import kotlin.jvm.internal.Intrinsics;

public final class StickerAdViewItem implements StickerListItem {
    public final NativeAd ad;

    public StickerAdViewItem(NativeAd ad) {
        this.ad = ad;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean matches;
        // Identity is a shortcut to true. Otherwise only another StickerAdViewItem can match.
        if (this == obj) {
            matches = true;
        } else {
            matches = obj instanceof StickerAdViewItem;
        }
        if (!matches) {
            return false;
        }
        // The ads are compared with Intrinsics.areEqual, so two items without an ad are equal.
        if (!Intrinsics.areEqual(this.ad, ((StickerAdViewItem) obj).ad)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        NativeAd nativeAd = this.ad;
        // A null ad hashes to 0, which keeps hashCode consistent with equals.
        if (nativeAd == null) {
            return 0;
        }
        return nativeAd.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = Shortcuts.builderWith("StickerAdViewItem(ad=");
        builder.append(this.ad);
        builder.append(')');
        return builder.toString();
    }
}
