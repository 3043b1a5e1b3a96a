/*
 * Binds the layout-change toolbar button to the shared LayoutClickListener instance; nothing else
 * is set at bind.
 */
package app.toolbar;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

import entry.BaseEntry;

/**
 * Layout change button in suggestion.
 */

public final class LayoutEntry extends BaseEntry {

    public LayoutEntry() {
        super(1);
    }

    @Override
    public final void bind(EntryModel source) {
        entryView.setOnClickListener(LayoutClickListener.instance);
    }
}
