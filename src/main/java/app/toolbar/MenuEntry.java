/*
 * Menu toolbar button whose clicks go to a SwitchClickListener of kind 0, which casts its target
 * back to this MenuEntry.
 */
package app.toolbar;

import android.view.View;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import entry.BaseEntry;

/**
 * Menu button in suggestion.
 */

public final class MenuEntry extends BaseEntry {

    public final SwitchClickListener clickListener = new SwitchClickListener(this, 0);

    public MenuEntry() {
        super(1);
    }

    @Override
    public final void bind(EntryModel source) {
        entryView.setOnClickListener(clickListener);
        // The red dot is hidden on every bind, and the kind 0 click handler hides it again after
        // it opens the menu.
        entryView.findViewHolder(R.id.entry_red_dot).rootView.setVisibility(View.INVISIBLE);
    }
}
