/*
 * Binds the hide-keyboard toolbar button by attaching this entry's own HideKeyboardClickListener,
 * which keeps no state of its own.
 */
package app.toolbar;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import entry.BaseEntry;

/**
 * Hide keyboard button within suggestion.
 */

public final class HideKeyboardEntry extends BaseEntry {

    public HideKeyboardClickListener clickListener = new HideKeyboardClickListener();

    public HideKeyboardEntry() {
        super(1);
    }

    @Override
    public final void bind(EntryModel source) {
            entryView.setOnClickListener(clickListener);
    }
}
