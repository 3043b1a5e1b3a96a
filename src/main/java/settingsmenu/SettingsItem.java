/*
 * Value object for one settings row: a type code that identifies the entry, an optional icon and a
 * label. equals and hashCode use all three fields, and every item reports view type 1.
 */
package settingsmenu;

import android.graphics.drawable.Drawable;

import com.bralerix.data.model.Multiple;

public final class SettingsItem implements Multiple {
    public final int type;
    public final Drawable iconDrawable;
    public final CharSequence iconText;

    @Override public final String toString() {
            return android.support.v4.media.Shortcuts.builderWith("SettingsItem(type=").append(this.type).append(", iconDrawable=").append(this.iconDrawable).append(", iconText=").append(this.iconText).append(')').toString();
        }

    public SettingsItem(int type, Drawable iconDrawable, CharSequence iconText) {
        this.type = type;
        this.iconDrawable = iconDrawable;
        this.iconText = iconText;
    }

    @Override
    public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SettingsItem)) {
                return false;
            }
            SettingsItem that = (SettingsItem) other;
            if (this.type != that.type) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.iconDrawable, that.iconDrawable)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.iconText, that.iconText)) {
                return false;
            }
            return true;
        }

    @Override
    public final int getViewType() {
            // Constant for every item, so any adapter that relies on view types treats all
            // settings rows alike.
            return 1;
        }

    @Override
    public final int hashCode() {
            int result = this.type * 31;
            Drawable drawable = this.iconDrawable;
            int iHashCode = drawable == null ? 0 : drawable.hashCode();
            // Hash is (type*31 + iconHash)*31 + textHash, with a null icon counting as 0. Example:
            // type 1 with no icon gives 31*31 + textHash. iconText must not be null here.
            return this.iconText.hashCode() + ((iHashCode + result) * 31);
    }
}
