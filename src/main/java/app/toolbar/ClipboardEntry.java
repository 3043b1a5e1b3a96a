/*
 * Binds the clipboard toolbar button: it tints the button's icon with the theme's colorSuggested
 * color and sends clicks to the shared ClipboardClickListener.
 */
package app.toolbar;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import entry.BaseEntry;
import entryview.EntryView;
import theme.ThemeManager;

/**
 * Clipboard button in suggestion.
 */

public final class ClipboardEntry extends BaseEntry {

    @Override
    public final void bind(EntryModel source) {
        EntryView entryView = this.entryView;

        // The icon is found by R.id.entryIV inside the entry layout and must be an
        // AppCompatImageView, or the cast fails.
        AppCompatImageView clipIV = (AppCompatImageView) entryView.findViewHolder(R.id.entryIV).rootView;

        // ColorStateList.valueOf applies one tint to every view state, so pressed and normal icons
        // look the same.
        ImageViewCompat.setImageTintList(clipIV, ColorStateList.valueOf(ThemeManager.ThemeManagerHolder.instance.getColor("colorSuggested", 0)));

        entryView.setOnClickListener(ClipboardClickListener.instance);
    }

    public ClipboardEntry() {
        super(1);
    }
}
